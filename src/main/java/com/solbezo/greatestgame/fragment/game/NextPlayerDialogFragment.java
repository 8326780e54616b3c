/*
 * Shows a dialog that names the next player and tells a callback when that player confirms. The
 * dialog has no title and can't be cancelled. newInstance stores the name and the callback,
 * onCreateView puts the name into the text view and keeps the confirm button disabled for three
 * seconds, and onOkClick dismisses the dialog before it notifies the callback.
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

public class NextPlayerDialogFragment extends BaseDialogFragment {
    private String personName;
    private AlertDialogHandler listener;

    @Bind(R.id.game_next_person_done)
    Button mButton;
    @Bind(R.id.game_next_person_name)
    TextView mPersonName;

    /**
     * The name and listener live in fields of the retained instance, so they stay through a
     * rotation.
     */
    public static NextPlayerDialogFragment newInstance(String personName, AlertDialogHandler listener) {
        NextPlayerDialogFragment nextPlayerDialogFragment = new NextPlayerDialogFragment();
        nextPlayerDialogFragment.personName = personName;
        nextPlayerDialogFragment.listener = listener;

        return nextPlayerDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither a touch outside the dialog nor, after setCancelable(false) in onCreateView, the
        // back key can close it, so the only way out is the button.
        dialog.setCanceledOnTouchOutside(false);
        // Title removal has to be requested before the dialog's content is set, which is why it
        // happens while the dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_next_player, container, false);
        ButterKnife.bind(this, view);

        setCancelable(false);
        mPersonName.setText(personName);
        // The button starts disabled, and a Handler on the UI thread enables it after 3000 ms, so
        // the next player can't be confirmed during the first three seconds.
        mButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mButton.setEnabled(true);
            }
        }, 3000);

        return view;
    }

    @OnClick(R.id.game_next_person_done)
    public void onOkClick() {
        // The dialog is dismissed first and the callback runs after it. A null listener makes this
        // click throw a NullPointerException.
        dismiss();
        listener.onAlertClick();
    }

    interface AlertDialogHandler {
        void onAlertClick();
    }
}
