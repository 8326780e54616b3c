/*
 * Shows an untitled dialog announcing that the game is starting, which the player cannot cancel.
 * Its only button stays disabled for 1.5 seconds; a tap then notifies the listener passed to
 * newInstance and dismisses the dialog.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;

public class GameStartingDialogFragment extends BaseDialogFragment
{
    @Bind(R.id.game_starting_done)
    Button mButton;

    private GameStartingListener listener;

    /**
     * Create the dialog only through this factory, because onOkClick calls the listener without a
     * null check.
     */
    public static GameStartingDialogFragment newInstance(GameStartingListener listener)
    {
        GameStartingDialogFragment gameStartingDialogFragment = new GameStartingDialogFragment();
        gameStartingDialogFragment.listener = listener;
        return gameStartingDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with setCancelable(false) in onCreateView, neither a back press nor an outside
        // touch closes the dialog, so the button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_game_starting, container, false);
        ButterKnife.bind(this, view);

        setCancelable(false);

        // Enable the button only after a short delay
        mButton.setEnabled(false);
        // The button is enabled 1500 ms after the view is created, so a tap that was meant for the
        // previous screen cannot dismiss the message at once.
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

    @OnClick(R.id.game_starting_done)
    public void onOkClick()
    {
        // The listener is told first, and then the dialog closes.
        listener.onGameStarted();
        dismiss();
    }

    public interface GameStartingListener
    {
        void onGameStarted();
    }
}
