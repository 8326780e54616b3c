/*
 * Full-screen dialog shown when a game ends. It lists the scores and keeps its OK button disabled
 * for three seconds. On OK it either shows the host activity's interstitial ad or closes at once.
 * Both routes end in exit, which dismisses the dialog and then calls the handler given to
 * newInstance; the ad route reaches exit through the ad's close listener. The host activity must
 * be a GameActivity, since onCreateView casts to it.
 */
package com.solbezo.greatestgame.fragment.game;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseDialogFragment;
import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.controller.AnalyticsController;
import com.solbezo.greatestgame.controller.TeamController;
import com.google.android.gms.ads.AdListener;

public class GameFinishedDialogFragment extends BaseDialogFragment {

    /**
     * Set only in newInstance, and exit calls it, so the dialog must be built through that
     * factory.
     */
    private AlertDialogHandler listener;
    @Bind(R.id.game_finished_scores)
    TextView mScores;
    @Bind(R.id.game_finished_button)
    Button mButton;

    private TeamController teamController;

    private GameActivity mActivity;

    /**
     * The handler lives in a field of the retained instance, so it stays through a rotation.
     */
    public static GameFinishedDialogFragment newInstance(AlertDialogHandler listener) {

        GameFinishedDialogFragment f = new GameFinishedDialogFragment();
        f.listener = listener;

        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_finished, container, false);
        mActivity = (GameActivity) getActivity();

        ButterKnife.bind(this, view);

        teamController = TeamController.getInstance();

        // The listener is set on the activity's shared ad object, so closing the ad finishes this
        // dialog.
        mActivity.getInterstitialAd().setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                exit();
            }
        });

        mScores.setText(teamController.getScores());

        // disable the button for a few seconds
        mButton.setEnabled(false);
        // The Handler is created on the main thread, so the Runnable re-enables the button there
        // 3000 ms later. Until then a tap cannot dismiss the scores.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mButton.setEnabled(true);
            }
        }, 3000);


        return view;
    }

    @OnClick(R.id.game_finished_button)
    public void onOkClick() {

        AnalyticsController.getInstance().dispatchTrackingInfo(getContext());

        // If no ad is loaded, the dialog closes right away. Otherwise the close comes later, from
        // onAdClosed.
        if(mActivity.getInterstitialAd().isLoaded()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.getInterstitialAd().show();
                }
            });
        } else {
            exit();
        }

    }

    private void exit() {
        // Allowing state loss lets the dismiss go through even when the ad callback arrives after
        // the activity has saved its state.
        dismissAllowingStateLoss();
        listener.onAlertClick();
    }

    interface AlertDialogHandler {
        void onAlertClick();
    }
}
