/*
 * Shows the online game's join code, and when its button is pressed it calls onCodeAccept on its
 * FirebaseGameCodeListener and closes. Back presses and outside taps do not close it, and the
 * button stays disabled for 1500 ms after the view is created. As a result it closes through a
 * button press made after that delay.
 */
package com.solbezo.greatestgame.fragment.setup;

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

public class FirebaseGameCodeDialogFragment extends BaseDialogFragment {

    @Bind(R.id.join_code_display)
    TextView mJoinCodeText;
    @Bind(R.id.firebase_add_words_done)
    Button mButton;

    private String joinCode;
    private FirebaseGameCodeListener listener;

    public static FirebaseGameCodeDialogFragment newInstance(String code, FirebaseGameCodeListener listener) {

        FirebaseGameCodeDialogFragment f = new FirebaseGameCodeDialogFragment();
        // The code and listener are set as fields, not as arguments, so they last only as long as
        // this instance.
        f.joinCode = code;
        f.listener = listener;

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Blocks outside taps at the dialog level; setCancelable(false) in onCreateView also
        // blocks the back key.
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature has to come before the window's content is set, and here the content view
        // is not yet attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_firebase_game_code, container, false);
        ButterKnife.bind(this, v);

        setCancelable(false);

        mJoinCodeText.setText(joinCode);

        mButton.setEnabled(false);
        // The Handler posts to the thread that creates the view, and the button is re-enabled
        // there 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mButton.setEnabled(true);
            }
        }, 1500);

        return v;
    }

    @OnClick(R.id.firebase_add_words_done)
    public void onOkClick() {
        // The host attaches to the game's words before this dialog closes.
        listener.onCodeAccept();
        dismiss();
    }

    public interface FirebaseGameCodeListener {
        void onCodeAccept();
    }
}
