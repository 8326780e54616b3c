/*
 * Shows a full-screen, untitled dialog that lists the player's words before they are confirmed.
 * Next joins the words into a comma-separated message and reports it through onConfirmWords. Any
 * other way of closing, including the cancel button, reports onCancel from onDismiss, because the
 * cancelled flag stays true until Next clears it.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;
import com.solbezo.greatestgame.adapter.ConfirmWordsAdapter;
import com.solbezo.greatestgame.model.Person;
import com.solbezo.greatestgame.util.MyLayoutManager;

import java.util.List;

public class FirebaseConfirmWordsDialogFragment extends BaseDialogFragment
{
    @Bind(R.id.dialog_confirm_words_list)
    RecyclerView mWordList;

    @Bind(R.id.dialog_confirm_words_next)
    Button mNext;

    private List<String> words;

    private Person person;

    private ConfirmWordsAdapter mAdapter;

    private ConfirmWordsListener listener;

    /**
     * Starts true, so every dismissal counts as a cancel unless onNextClick clears the flag.
     */
    private boolean cancelled = true;

    public static FirebaseConfirmWordsDialogFragment newInstance(List<String> words, ConfirmWordsListener listener)
    {
        FirebaseConfirmWordsDialogFragment dialogFragment = new FirebaseConfirmWordsDialogFragment();
        dialogFragment.words = words;
        dialogFragment.listener = listener;
        // The style is set before the dialog is shown, so the dialog is built full-screen with no
        // title bar.
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_confirm_words, container, false);
        ButterKnife.bind(this, view);

        // Add words
        mAdapter = new ConfirmWordsAdapter(getActivity());
        mAdapter.addWords(words);

        // Set recyclerview
        MyLayoutManager layoutManager = new MyLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mWordList.setHasFixedSize(true);
        mWordList.setLayoutManager(layoutManager);
        mWordList.setAdapter(mAdapter);

        // Set next button text
        mNext.setText(getString(R.string.add_words_confirm_next_firebase));

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        if(cancelled)
        {
            listener.onCancel();
        }
    }

    @OnClick(R.id.dialog_confirm_words_next)
    public void onNextClick(View view)
    {
        // Get words as comma separated String
        String message = "";
        // Appends each word followed by a comma, then cuts the last character. For example, CAT
        // and DOG give "CAT,DOG," and then "CAT,DOG". The list needs at least one word for this
        // cut.
        for (String word : words)
        {
            message += word + ",";
        }
        message = message.substring(0, message.length() - 1);

        // startGame is true exactly when person is null.
        listener.onConfirmWords(message, person == null);
        // Cleared before dismiss, because dismiss leads to onDismiss, which would otherwise also
        // report a cancel.
        cancelled = false;
        dismiss();
    }

    @OnClick(R.id.dialog_confirm_words_cancel)
    public void onCancelClick(View view)
    {
        // Closing here leaves cancelled true, so onDismiss reports onCancel.
        dismiss();
    }

    public interface ConfirmWordsListener
    {
        void onCancel();
        void onConfirmWords(String message, boolean startGame);
    }
}
