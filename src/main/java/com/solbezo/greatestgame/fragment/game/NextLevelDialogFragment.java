/*
 * Shows a dialog that explains a game level and tells a callback when the player confirms it. The
 * dialog has no title and can't be cancelled. newInstance stores the level and the callback,
 * onCreateView fills the explanation from a string array and keeps the confirm button disabled for
 * three seconds, and onOkClick closes the dialog before it notifies the callback.
 */
package com.solbezo.greatestgame.fragment.game;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;

public class NextLevelDialogFragment extends BaseDialogFragment {

    /**
     * Level number counted from 1, used as an index into the explanations array after subtracting
     * one.
     */
    private int level;
    private AlertDialogHandler listener;

    @Bind(R.id.game_next_level_done)
    Button mButton;
    @Bind(R.id.game_next_level_explanation)
    TextView mExplanation;

    /**
     * Level and listener are held in fields of the retained instance, so they stay through a
     * rotation.
     */
    public static NextLevelDialogFragment newInstance(int level, AlertDialogHandler listener) {
        NextLevelDialogFragment nextLevelDialogFragment = new NextLevelDialogFragment();
        nextLevelDialogFragment.level = level;
        nextLevelDialogFragment.listener = listener;

        return nextLevelDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Title removal has to be requested here, before the dialog's content is set, because
        // requestFeature is rejected once content exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_next_level, container, false);
        ButterKnife.bind(this, view);

        setCancelable(false);
        // Level 1 reads index 0. A level of 0, or one above the array's length, throws
        // ArrayIndexOutOfBoundsException.
        mExplanation.setText(getResources().getStringArray(R.array.game_level_explanations)[level - 1]);
        // The button starts disabled, and a Handler on the UI thread enables it 3000 ms later, so
        // the dialog can't be confirmed during its first three seconds.
        mButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mButton.setEnabled(true);
            }
        }, 3000);

        return view;
    }

    @OnClick(R.id.game_next_level_done)
    public void onOkClick() {
        // The dialog is dismissed before the callback runs. The listener must be non-null, or this
        // click throws a NullPointerException.
        dismiss();
        listener.onAlertClick();
    }

    interface AlertDialogHandler {
        void onAlertClick();
    }
}
