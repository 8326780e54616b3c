/*
 * A full-screen dialog that lists one player's words and reports the choice to a
 * ConfirmWordsListener. Next calls onConfirmWords and then either dismisses the dialog or, for the
 * final player, starts GameActivity and finishes the host. Any other dismissal calls onCancel. The
 * cancelled flag links the two paths: it starts true, and onNextClick clears it before onDismiss
 * can run.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.adapter.ConfirmWordsAdapter;
import com.solbezo.greatestgame.util.MyLayoutManager;

import java.util.List;

public class ConfirmWordsDialogFragment extends BaseDialogFragment {

    @Bind(R.id.dialog_confirm_words_list)
    RecyclerView mWordList;
    @Bind(R.id.dialog_confirm_words_next)
    Button mNext;

    private ConfirmWordsAdapter mAdapter;

    private List<String> words;

    private ConfirmWordsListener listener;

    private boolean startGame = false;
    /**
     * Stays true unless Next was pressed, so the back key and the cancel button both lead to
     * onCancel.
     */
    private boolean cancelled = true;

    /**
     * Fields are set directly rather than through arguments; the retained instance keeps the
     * listener and words through a rotation.
     */
    public static ConfirmWordsDialogFragment newInstance(List<String> words, boolean willStart, ConfirmWordsListener listener) {
        ConfirmWordsDialogFragment f = new ConfirmWordsDialogFragment();
        f.words = words;
        f.listener = listener;
        f.startGame = willStart;
        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_confirm_words, container, false);
        ButterKnife.bind(this, v);

        mAdapter = new ConfirmWordsAdapter(getActivity());
        mAdapter.addWords(words);

        MyLayoutManager manager = new MyLayoutManager(getActivity());
        manager.setStackFromEnd(true);
        // The reversed layout shows the words in the opposite order to the adapter's.
        manager.setReverseLayout(true);

        mWordList.setHasFixedSize(true);
        mWordList.setLayoutManager(manager);
        mWordList.setAdapter(mAdapter);

        // The caller sets startGame when this confirmation completes the game's total.
        if (startGame) {
            mNext.setText(getString(R.string.add_words_confirm_start));
        } else {
            mNext.setText(getString(R.string.add_words_confirm_next));
        }

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (cancelled) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.dialog_confirm_words_next)
    public void onNextClick(View v) {
        // The listener runs before any dismissal or activity change, so offline the words are in
        // the bowl before GameActivity starts.
        listener.onConfirmWords(words);
        cancelled = false;
        if (!startGame) {
            dismiss();
        } else {
            // On the final confirmation the host activity is finished instead of the dialog being
            // dismissed; cancelled is already false, so a later onDismiss does not report a
            // cancel.
            getActivity().overridePendingTransition(0, 0);
            startActivity(new Intent(getActivity(), GameActivity.class));
            getActivity().finish();
        }
    }

    @OnClick(R.id.dialog_confirm_words_cancel)
    public void onCancelClick(View v) {
        dismiss();
    }

    public interface ConfirmWordsListener {
        void onConfirmWords(List<String> words);

        void onCancel();
    }
}
