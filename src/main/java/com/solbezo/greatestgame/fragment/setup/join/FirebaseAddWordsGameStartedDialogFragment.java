/*
 * Shows an untitled, non-cancelable dialog telling a player who joined that the game has begun.
 * The done button is enabled only after 1.5 seconds; a tap reports onGameStarted to the listener
 * given to newInstance and then dismisses the dialog.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;

public class FirebaseAddWordsGameStartedDialogFragment extends BaseDialogFragment
{
    @Bind(R.id.firebase_add_words_done)
    Button mButton;

    private FirebaseGameStartedListener listener;

    /**
     * The listener is set only here, and onOkClick uses it without a check, so create the dialog
     * through this method.
     */
    public static FirebaseAddWordsGameStartedDialogFragment newInstance(FirebaseGameStartedListener listener)
    {
        FirebaseAddWordsGameStartedDialogFragment firebaseAddWordsGameStartedDialogFragment = new FirebaseAddWordsGameStartedDialogFragment();
        firebaseAddWordsGameStartedDialogFragment.listener = listener;
        return firebaseAddWordsGameStartedDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches are ignored, and setCancelable(false) in onCreateView also blocks the
        // back key, so the done button is the only exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_firebase_add_words_game_started, container, false);
        ButterKnife.bind(this, view);

        setCancelable(false);

        // Enable the button only after a short delay
        mButton.setEnabled(false);
        // The button turns on 1500 ms after the view is built, so the player sees the message
        // before a tap can close it.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mButton.setEnabled(true);
            }
        }, 1500);

        return view;
    }

    @OnClick(R.id.firebase_add_words_done)
    public void onOkClick()
    {
        // The listener runs before dismiss. In the add-words screen it finishes the activity.
        listener.onGameStarted();
        dismiss();
    }

    public interface FirebaseGameStartedListener
    {
        void onGameStarted();
    }
}
