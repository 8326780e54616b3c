/*
 * Holds an in-memory list of entered words for a RecyclerView. addWord appends a word and animates
 * in one row, and clearWords empties the list. Each row's remove button deletes its word and
 * passes the removed word to the optional WordListener.
 */
package com.solbezo.greatestgame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbezo.greatestgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The words a player has typed so far; each row can remove its word.
 */
public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordViewHolder> {

    private List<String> words = new ArrayList<>();
    private WordListener listener;

    public void setListener(WordListener listener) {
        this.listener = listener;
    }

    public void addWord(String word) {
        words.add(word);
        // The new word is the last element, so its position is size minus one; after the first add
        // that is 0.
        notifyItemInserted(words.size() - 1);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must also notify the adapter.
     */
    public List<String> getWords() {
        return words;
    }

    public void clearWords() {
        words.clear();
        notifyDataSetChanged();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, int position) {
        holder.word.setText(words.get(position));
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because earlier
                // removals shift rows without binding them again.
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row has no place in the current data. Removing at that
                // value would go out of range.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String word = words.remove(position);
                notifyItemRemoved(position);
                // The listener is optional; without one the word is still removed.
                if (listener != null) {
                    listener.onItemRemoved(word);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        View remove;

        WordViewHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.word_text);
            remove = itemView.findViewById(R.id.word_remove);
        }
    }

    public interface WordListener {
        void onItemRemoved(String item);
    }
}
