/*
 * Runs a game's turns, levels and countdown on top of the team, bowl and sound singletons. turn is
 * the index of the team now playing, and level counts rounds up to the number set in settings. The
 * countdown ends each turn by calling nextTurn, and nextLevel moves the game on or ends it.
 * Progress reaches the screen only through the GameListener, which must be set before the timer
 * starts or any turn or level changes.
 */
package com.solbezo.greatestgame.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import com.solbezo.greatestgame.GreatestGame;
import com.solbezo.greatestgame.model.Person;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.PreferenceUtil;

public class GameController {

    private static GameController ourInstance = new GameController();

    private TeamController teamController;
    private BowlController bowlController;
    private SoundController soundController;

    private GameListener gameListener;
    private Settings settings;

    private int turn;
    private int level;
    private int secondsLeft;

    private Handler ticker;
    private Runnable timer;
    private Vibrator vibrator;

    private boolean isPlaying;

    public static GameController getInstance() {
        // reload the settings on every access
        PreferenceUtil preferenceUtil = new PreferenceUtil(GreatestGame.getAppContext());
        ourInstance.settings = preferenceUtil.getSettings();
        return ourInstance;
    }

    private GameController() {
        teamController = TeamController.getInstance();
        bowlController = BowlController.getInstance();
        soundController = SoundController.getInstance();
        isPlaying = false;

        vibrator = (Vibrator) GreatestGame.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);

    }

    public void setGameListener(GameListener gameListener) {
        this.gameListener = gameListener;
    }

    /**
     * Resets level and turn and starts the countdown, then sets every team's score and active
     * player back to 0.
     */
    public void startGame() {
        level = 1;
        turn = 0;
        startTimer();
        teamController.restart();
    }

    public void endGame() {
        stopTimer();
        gameListener.gameFinished();
        soundController.playGameEnd();
    }

    public void quitGame() {
        stopTimer();
        teamController.restart();
        // Back to the first team, so the next game's start dialog names the player who starts.
        turn = 0;
        level = 1;
    }

    /**
     * Moves the current team on to its next player before passing the turn. turn wraps after the
     * last team: with 3 teams, turn 2 becomes 3 and then 0.
     */
    public void nextTurn() {
        teamController.getTeam(turn).nextPlayer();
        turn++;
        if (turn > teamController.getNumberTeams() - 1) {
            turn = 0;
        }
        gameListener.turnFinished();
        soundController.playBuzzer();
    }

    /**
     * Ends the game once level passes the number of levels in settings. With 3 levels, going from
     * 3 to 4 ends it; any lower level only reports that the level finished.
     */
    public void nextLevel() {
        level++;
        if (level > settings.getNumberLevels()) {
            endGame();
        } else {
            gameListener.levelFinished();
            soundController.playLevelEnded();
        }
    }

    public int getTotalWords() {
        return bowlController.getTotalCardCount();
    }

    public Person getCurrentPlayer() {
        return teamController.getTeam(turn).getActivePlayer();
    }

    public void awardPoint() {
        teamController.getTeam(turn).addPoint();
        soundController.playPointAwarded();
    }

    public void deductPoint() {
        teamController.getTeam(turn).removePoint();
    }

    public int getTurn() {
        return turn;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Takes the skip penalty off the clock without going below 0, so 4 seconds left with a penalty
     * of 5 gives 0. The listener sees the new value at once, and the bowl is then shuffled.
     */
    public void skipWord() {
        bowlController.putCardBack();
        secondsLeft -= settings.getSkipPenalty();
        if (secondsLeft < 0) {
            secondsLeft = 0;
        }
        gameListener.timerTick(secondsLeft);
        bowlController.getBowl().shuffleBowl();
    }

    public void startTimer() {
        startTimer(settings.getSecondsPerRound());
    }

    /**
     * Each run reports the current second and then lowers it, posting itself again one second
     * later while time remains. Starting at 3, the listener sees 3, 2, 1 and 0; at 0 nextTurn runs
     * and the Runnable is not posted again. The last five seconds also vibrate for 500 ms. The
     * Handler is bound to the looper of the calling thread.
     */
    public void startTimer(int startTime) {
        secondsLeft = startTime;
        isPlaying = true;
        timer = new Runnable() {
            @Override
            public void run() {
                if (secondsLeft <= 0) {
                    nextTurn();
                } else {
                    ticker.postDelayed(this, 1000);
                }
                if (secondsLeft <= 5) {
                    vibrator.vibrate(500);
                }
                gameListener.timerTick(secondsLeft--);
            }
        };
        ticker = new Handler();
        ticker.post(timer);
    }

    /**
     * Needs startTimer to have run first, since ticker and timer are created there. Removing the
     * pending callback halts the countdown.
     */
    public void stopTimer() {
        ticker.removeCallbacks(timer);
        isPlaying = false;
    }

    public void pauseTimer() {
        stopTimer();
    }

    /**
     * Restarts the countdown from the seconds left, using a new Handler and Runnable.
     */
    public void resumeTimer() {
        startTimer(secondsLeft);
    }

    public void pauseTimerSound() {
        pauseTimer();
        soundController.playPause();
    }

    public void resumeTimerSound() {
        resumeTimer();
        soundController.playResume();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getCurrentTeamScore() {
        return teamController.getTeam(turn).getScore();
    }

    public interface GameListener {
        public void timerTick(int secondsLeft);
        public void levelFinished();
        public void turnFinished();
        public void gameFinished();
    }

}
