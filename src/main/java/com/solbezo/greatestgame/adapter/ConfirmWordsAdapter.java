/*
 * Shows a list of words in the platform's one-line list item layout. Callers append words with
 * addWords, and the whole list redraws after each call.
 */
package com.solbezo.greatestgame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of the words a player is about to confirm.
 */
public class ConfirmWordsAdapter extends RecyclerView.Adapter<ConfirmWordsAdapter.ConfirmViewHolder> {

    private Context context;
    /**
     * Starts empty and only grows, because addWords appends and nothing clears it. Calling
     * addWords twice with the same list shows each word twice.
     */
    private List<String> words = new ArrayList<>();

    public ConfirmWordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list's elements are added to this adapter's own list, so adding to or removing
     * from the caller's list later changes nothing shown here.
     */
    public void addWords(List<String> words) {
        this.words.addAll(words);
        notifyDataSetChanged();
    }

    @Override
    public ConfirmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfirmViewHolder holder, int position) {
        holder.word.setText(words.get(position));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class ConfirmViewHolder extends RecyclerView.ViewHolder {
        TextView word;

        ConfirmViewHolder(View itemView) {
            super(itemView);
            // text1 is the id of the TextView inside simple_list_item_1.
            word = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
