/*
 * Shows a dialog with a player's name before the game starts and tells a callback when the player
 * confirms. The dialog has no title and can't be cancelled. newInstance stores the name and the
 * callback. onCreateView shows the name and disables the button only when a delay is set.
 * onOkClick dismisses the dialog and then notifies the callback.
 */
package com.solbezo.greatestgame.fragment.game;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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

public class StartGameDialogFragment extends BaseDialogFragment {

    private String personName;
    /**
     * Delay in whole seconds before the button is enabled. At 0 the button is usable at once.
     */
    private int buttonDelay = 0;
    private AlertDialogHandler listener;

    @Bind(R.id.game_dialog_button)
    Button mButton;
    @Bind(R.id.game_dialog_person)
    TextView mPersonName;

    /**
     * State is kept in fields of the retained instance, so it stays through a rotation.
     */
    public static StartGameDialogFragment newInstance(String personName, AlertDialogHandler listener) {
        StartGameDialogFragment startGameDialogFragment = new StartGameDialogFragment();
        startGameDialogFragment.personName = personName;
        startGameDialogFragment.listener = listener;
        return startGameDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Title removal has to be requested before the dialog's content is set, so it is done
        // while the dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_info, container, false);
        ButterKnife.bind(this, view);

        // Together with setCanceledOnTouchOutside(false), this blocks the back key as well, so
        // only the button closes the dialog.
        setCancelable(false);

        mPersonName.setText(personName);
        // With the default 0, this branch is skipped and the button stays enabled. A delay of 2,
        // for example, becomes 2 * 1000 = 2000 ms in postDelayed.
        if (buttonDelay != 0) {
            mButton.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mButton.setEnabled(true);
                }
            }, buttonDelay * 1000);
        }

        return view;
    }

    @OnClick(R.id.game_dialog_button)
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
