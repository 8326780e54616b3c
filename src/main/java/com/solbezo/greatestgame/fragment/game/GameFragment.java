/*
 * Runs the on-screen turn of the word game: it shows the current word, player, level, explanation
 * text and team score. onCreateView registers it as listener on the shared GameController and
 * BowlController, and it reacts to their timer, bowl and game callbacks. A game opens with a start
 * dialog. A finished turn brings a next-player dialog, a finished level a next-level dialog, and
 * the end of the game a game-over dialog that closes the activity. mTimeCheckPoint and the seconds
 * shown in mTimeLeft together measure how long each word took to guess.
 */
package com.solbezo.greatestgame.fragment.game;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.controller.AnalyticsController;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.GameController;
import com.solbezo.greatestgame.fragment.BaseFragment;
import com.solbezo.greatestgame.model.Bowl;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.PreferenceUtil;

public class GameFragment extends BaseFragment implements BowlController.BowlListener, GameController.GameListener {

    @Bind(R.id.game_word)
    TextView mWord;
    @Bind(R.id.game_time_left)
    TextView mTimeLeft;
    @Bind(R.id.game_current_level)
    TextView mCurrentLevel;
    @Bind(R.id.game_current_player)
    TextView mCurrentPlayer;
    @Bind(R.id.game_current_explanation)
    TextView mCurrentExplanation;
    @Bind(R.id.game_play_pause_label)
    TextView mPlayPauseLabel;
    @Bind(R.id.game_current_team_score)
    TextView mCurrentTeamScore;
    @Bind(R.id.game_next_word)
    Button mNextWordButton;

    @Bind(R.id.game_timer_icon)
    ImageView mPlayPauseTicker;
    @Bind(R.id.game_play_icon)
    ImageView mPlayPauseIcon;
    @Bind(R.id.game_skip_button)
    TextView mSkipWord;
    @Bind(R.id.game_play_pause)
    View mPlayPause;

    /**
     * Seconds into the turn at which timing of the current word began. It is set on each guess,
     * shortly after each skip, and to 0 when a new player's turn starts.
     */
    private int mTimeCheckPoint;

    private GameController gameController;
    private BowlController bowlController;

    private Settings settings;

    @Override
    public int getResourceId() {
        return R.layout.fragment_game;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from the base class, and ButterKnife.bind needs it, so binding must
        // follow this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Show actions in ActionBar
        setHasOptionsMenu(true);
        // Kept through a rotation, so the dialogs' handlers still reach this fragment.
        setRetainInstance(true);

        gameController = GameController.getInstance();
        bowlController = BowlController.getInstance();

        settings = new PreferenceUtil(getContext()).getSettings();

        // From here on, the controllers' timer, bowl and game callbacks reach this fragment.
        gameController.setGameListener(this);
        bowlController.setBowlListener(this);

        mSkipWord.setText(getString(R.string.game_skip_button, settings.getSkipPenalty() + ""));

        // Start game - show start game dialog; after a rotation the one shown stays
        if (savedInstanceState == null) {
            showStartDialog();
        }

        return view;
    }

    @OnClick(R.id.game_skip_button)
    public void onSkipWordClick(View view) {

        // The controller is updated first, so displayNextWord reads the word and score left after
        // the skip.
        gameController.skipWord();

        displayNextWord();

        // disable the button for half a second
        mSkipWord.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSkipWord.setEnabled(true);
                // Runs after the 500 ms delay, so timing restarts a little after the skip. With 60
                // seconds per round and 42 showing, the checkpoint becomes 18.
                mTimeCheckPoint = settings.getSecondsPerRound() - Integer.parseInt(mTimeLeft.getText().toString());
            }
        }, 500);
    }

    @OnClick(R.id.game_next_word)
    public void onNextWordClick(View view) {

        // mTimeLeft must hold the integer last written by timerTick. Example: with 60 seconds per
        // round, 45 showing and a checkpoint of 10, timePassedInTurn is 15 and
        // timePassedSinceAnswer is 5.
        int timePassedInTurn = settings.getSecondsPerRound() - Integer.parseInt(mTimeLeft.getText().toString());
        int timePassedSinceAnswer = timePassedInTurn - mTimeCheckPoint;
        // The word and explanation are read from the screen before awardPoint and the animation
        // replace them.
        AnalyticsController.getInstance().trackEventWordGuessedTime(mWord.getText().toString(), mCurrentExplanation.getText().toString(), timePassedSinceAnswer);

        gameController.awardPoint();

        animateScore();
        // The next word appears only when the slide-out ends, because animateWord calls
        // displayNextWord from onAnimationEnd.
        animateWord();

        // disable the button for half a second
        mNextWordButton.setEnabled(false);
        // Unlike the skip path, the checkpoint is set at once, so the next guess is timed from
        // this click.
        mTimeCheckPoint = timePassedInTurn;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mNextWordButton.setEnabled(true);
            }
        }, 500);
    }

    @OnClick(R.id.game_play_pause)
    public void onPlayPauseClick(View view) {

        // The branch follows the controller's state at click time. Pausing also disables the
        // next-word button until play resumes.
        if (gameController.isPlaying()) {
            gameController.pauseTimerSound();
            mPlayPauseLabel.setText(R.string.game_pause_label);
            mNextWordButton.setEnabled(false);
            mNextWordButton.setText(R.string.game_button_paused);
            mPlayPauseTicker.setVisibility(View.GONE);
            mPlayPauseIcon.setVisibility(View.VISIBLE);
        } else {
            gameController.resumeTimerSound();
            mPlayPauseLabel.setText(R.string.game_play_label);
            mNextWordButton.setEnabled(true);
            mNextWordButton.setText(R.string.game_button_next);
            mPlayPauseTicker.setVisibility(View.VISIBLE);
            mPlayPauseIcon.setVisibility(View.GONE);
        }

        // disable the button for half a second
        mPlayPause.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlayPause.setEnabled(true);
            }
        }, 500);
    }

    private void showStartDialog() {
        // The player name is read when the dialog is built. Starting the game and showing the
        // first word both wait for the player to confirm.
        StartGameDialogFragment.newInstance(gameController.getCurrentPlayer().getName(), new StartGameDialogFragment.AlertDialogHandler() {
            @Override
            public void onAlertClick() {
                gameController.startGame();
                displayNextWord();
            }
        }).show(getFragmentManager(), "start_alert");
    }

    private void showNextPlayerDialog(String playerName, NextPlayerDialogFragment.AlertDialogHandler listener) {
        // Each dialog kind is shown under its own fragment-manager tag.
        NextPlayerDialogFragment.newInstance(playerName, listener).show(getFragmentManager(), "next_player_alert");
    }

    private void showNextLevelDialog(int level, NextLevelDialogFragment.AlertDialogHandler listener) {
        NextLevelDialogFragment.newInstance(level, listener).show(getFragmentManager(), "next_level_alert");
    }

    private void showGameFinishedDialog(GameFinishedDialogFragment.AlertDialogHandler listener) {
        GameFinishedDialogFragment.newInstance(listener).show(getFragmentManager(), "game_finished_alert");
    }

    private void displayNextWord() {
        mWord.setText(bowlController.getNextWord());
        mCurrentPlayer.setText(gameController.getCurrentPlayer().getName());
        mCurrentLevel.setText(getString(R.string.game_level_text, gameController.getLevel()));
        // Levels count from 1, so level 1 uses index 0 of game_explanations. The array needs an
        // entry for every level the controller reaches.
        mCurrentExplanation.setText(getResources().getStringArray(R.array.game_explanations)[gameController.getLevel() - 1]);
        int score = gameController.getCurrentTeamScore();
        mCurrentTeamScore.setText(String.valueOf(score));
    }

    private void animateScore() {
        Animation scale = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.scale);
        mCurrentTeamScore.startAnimation(scale);
    }

    private void animateWord() {
        Animation slideOut = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.slide_out_right);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The text changes while the word is slid out; then the new word slides in.
                Animation slideIn = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.slide_in_left);
                mWord.startAnimation(slideIn);
                displayNextWord();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mWord.startAnimation(slideOut);
    }

    @Override
    public void bowlIsEmpty(Bowl emptyBowl) {
        // An empty bowl only advances the level here. The pause and the dialog happen in
        // levelFinished.
        gameController.nextLevel();
    }

    @Override
    public void timerTick(int seconds) {
        mTimeLeft.setText(String.valueOf(seconds));

        // The angle grows from 0 to 360 as time runs out. With 60 seconds per round, 45 left gives
        // 360 - 0.75 * 360 = 90 degrees, and 0 left gives 360.
        float angle = 360 - (((float) seconds / (float) settings.getSecondsPerRound()) * 360);
        mPlayPauseTicker.setRotation(angle);
    }

    @Override
    public void turnFinished() {
        // Guessing is blocked, and the bowl controller is told to put the card back, before the
        // next player's dialog appears.
        mNextWordButton.setEnabled(false);
        bowlController.putCardBack();

        showNextPlayerDialog(gameController.getCurrentPlayer().getName(),
                new NextPlayerDialogFragment.AlertDialogHandler() {
                    @Override
                    public void onAlertClick() {
                        // On confirm, the word shows before the timer starts. The checkpoint
                        // resets to 0 because the new turn's time starts from zero.
                        displayNextWord();
                        gameController.startTimer();
                        mNextWordButton.setEnabled(true);
                        mTimeCheckPoint = 0;
                    }
                }
        );
    }

    @Override
    public void levelFinished() {
        // The timer stays paused while the next-level dialog is up and resumes only on its
        // confirm.
        gameController.pauseTimer();
        mNextWordButton.setEnabled(false);

        showNextLevelDialog(gameController.getLevel(), new NextLevelDialogFragment.AlertDialogHandler() {
            @Override
            public void onAlertClick() {
                gameController.resumeTimer();
                mNextWordButton.setEnabled(true);
            }
        });
    }

    @Override
    public void gameFinished() {
        showGameFinishedDialog(new GameFinishedDialogFragment.AlertDialogHandler() {

            @Override
            public void onAlertClick() {
                // The controller quits the game before the host activity closes.
                gameController.quitGame();
                getBaseActivity().finish();
            }
        });
    }

}
