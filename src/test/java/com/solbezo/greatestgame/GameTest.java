/*
 * Drives a GameActivity under Robolectric through whole games, with two teams (Ann with Ann2, Bob
 * with Bob2) and a bowl of two words. The first test plays through a turn, a skip, a pause, each
 * level and the final scores, then opens a second game. The second test rotates the screen while
 * each dialog is showing and checks that the dialog keeps its content and that its button still
 * works. Dialogs are looked up by fragment tag, and both tests rely on the singleton controllers
 * that setUp resets before the activity is built.
 */
package com.solbezo.greatestgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.TextView;

import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.SoundController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Kept for rotate. The activity field is reassigned from rotate's result, so views must be
     * looked up through the current field after each rotation.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() {
        TeamController teams = TeamController.getInstance();
        teams.removeAllTeams();
        for (String name : new String[]{"Ann", "Bob"}) {
            Team team = new Team();
            team.updatePlayerName(0, name);
            team.updatePlayerName(1, name + "2");
            teams.addTeam(team);
        }
        // The bowl is emptied and refilled before the activity is built, so the game starts with
        // exactly alpha and beta.
        BowlController.getInstance().emptyBowls();
        BowlController.getInstance().putWordsInBowl(Arrays.asList("alpha", "beta"));
        // setup takes the activity through create, start and resume, and the tests expect the
        // start dialog to be showing already.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    private void rotate() {
        activity = Ui.rotate(controller);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogText(String tag, int id) {
        return ((TextView) Ui.dialog(activity, tag).findViewById(id)).getText().toString();
    }

    private int timeLeft() {
        // The time-left view must hold a plain integer string, because parseInt throws on anything
        // else.
        return Integer.parseInt(text(R.id.game_time_left));
    }

    private void nextWord() {
        Ui.click(activity.findViewById(R.id.game_next_word));
        Ui.wait(600);
    }

    /** Waits out the delay on a dialog's button, then taps it. */
    private void confirm(String tag, int button) {
        Ui.wait(3000);
        Ui.click(Ui.dialog(activity, tag).findViewById(button));
    }

    @Test
    public void aWholeGame() throws Exception {
        // The start dialog is expected to name the first team's first player before anything else
        // happens.
        assertEquals("Ann", dialogText("start_alert", R.id.game_dialog_person));
        Ui.click(Ui.dialog(activity, "start_alert").findViewById(R.id.game_dialog_button));
        String first = text(R.id.game_word);
        assertTrue(Arrays.asList("alpha", "beta").contains(first));
        assertEquals("Ann", text(R.id.game_current_player));
        // A turn is expected to start at 30 seconds.
        assertEquals(30, timeLeft());

        nextWord();
        // soundPool is private in SoundController, so it is read by reflection. Its Robolectric
        // shadow is then checked to confirm that the correct sound played at rate 1.
        Field soundPool = SoundController.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) soundPool.get(SoundController.getInstance())).wasResourcePlayed(R.raw.correct));
        assertEquals(1f, shadowOf((SoundPool) soundPool.get(SoundController.getInstance())).getResourcePlaybacks(R.raw.correct).get(0).rate, 0f);
        // A correct guess adds one point to the playing team, and the score view shows it.
        assertEquals(1, TeamController.getInstance().getTeam(0).getScore());
        assertEquals("1", text(R.id.game_current_team_score));
        // With only two words, the next word shown must differ from the one just guessed.
        assertNotEquals(first, text(R.id.game_word));

        int before = timeLeft();
        Ui.click(activity.findViewById(R.id.game_skip_button));
        // A skip is expected to cost 10 seconds, and the delta of 1 accepts a result one second
        // either way.
        assertEquals(before - 10, timeLeft(), 1);

        // Pausing is expected to show the pause label and disable the next-word button. The time
        // left must not change while the game is paused.
        Ui.click(activity.findViewById(R.id.game_play_pause));
        assertEquals(activity.getString(R.string.game_pause_label), text(R.id.game_play_pause_label));
        assertFalse(activity.findViewById(R.id.game_next_word).isEnabled());
        before = timeLeft();
        Ui.wait(5000);
        assertEquals(before, timeLeft());
        // Resuming shows the play label again and the clock runs, so a 2-second wait takes about 2
        // seconds off.
        Ui.click(activity.findViewById(R.id.game_play_pause));
        assertEquals(activity.getString(R.string.game_play_label), text(R.id.game_play_pause_label));
        Ui.wait(2000);
        assertEquals(before - 2, timeLeft(), 1);

        // Waiting past the rest of the turn runs the clock down to 0 and hands the turn to the
        // other team. That team's player, Bob, is named in the next-player dialog.
        Ui.wait(30000);
        assertEquals(0, timeLeft());
        assertEquals("Bob", dialogText("next_player_alert", R.id.game_next_person_name));
        confirm("next_player_alert", R.id.game_next_person_done);
        assertEquals("Bob", text(R.id.game_current_player));

        // Explanations are indexed from 0 while levels count from 1, so level 2 uses index 1.
        String[] levels = activity.getResources().getStringArray(R.array.game_level_explanations);
        for (int level = 2; level <= 3; level++) {
            // Words are guessed until the bowl empties and the next-level dialog appears; the
            // number of guesses needed is not fixed here.
            while (Ui.dialog(activity, "next_level_alert") == null) {
                nextWord();
            }
            assertEquals(levels[level - 1], dialogText("next_level_alert", R.id.game_next_level_explanation));
            confirm("next_level_alert", R.id.game_next_level_done);
            assertEquals(activity.getString(R.string.game_level_text, level), text(R.id.game_current_level));
        }
        // Two more guesses use up the third level's two words, which is expected to end the game.
        nextWord();
        nextWord();

        String scores = dialogText("game_finished_alert", R.id.game_finished_scores);
        // Ann got 1 point in level 1. Bob took the other word of level 1 and both words of levels
        // 2 and 3, 5 in all, so he is listed first.
        assertEquals("Bob & co: 5\nAnn & co: 1\n", scores);
        confirm("game_finished_alert", R.id.game_finished_button);
        // Confirming the final dialog is expected to finish the activity.
        assertTrue(activity.isFinishing());

        // The next game starts with the first team, and its start dialog names that team's player.
        activity = Robolectric.setupActivity(GameActivity.class);
        assertEquals("Bob", dialogText("start_alert", R.id.game_dialog_person));
        Ui.click(Ui.dialog(activity, "start_alert").findViewById(R.id.game_dialog_button));
        assertEquals("Bob", text(R.id.game_current_player));
    }

    /** Each dialog, rotated while it is shown, keeps what it shows, and its button plays on. */
    @Test
    public void theDialogsOutliveARotation() {
        // Rotating before the first tap checks that the start dialog survives with Ann still
        // named.
        rotate();
        assertEquals("Ann", dialogText("start_alert", R.id.game_dialog_person));
        Ui.click(Ui.dialog(activity, "start_alert").findViewById(R.id.game_dialog_button));
        // After its button is tapped, the dialog is expected to be gone from the fragment manager,
        // even though the screen was rotated.
        assertEquals(null, Ui.dialog(activity, "start_alert"));
        assertEquals("Ann", text(R.id.game_current_player));

        // 31 seconds runs out the 30-second turn, so Bob's next-player dialog is showing when the
        // screen rotates.
        Ui.wait(31000);
        rotate();
        assertEquals("Bob", dialogText("next_player_alert", R.id.game_next_person_name));
        confirm("next_player_alert", R.id.game_next_person_done);
        assertEquals("Bob", text(R.id.game_current_player));
        // The new turn starts with a full 30 seconds.
        assertEquals(30, timeLeft());

        while (Ui.dialog(activity, "next_level_alert") == null) {
            nextWord();
        }
        rotate();
        // Level explanations are zero-indexed, so index 1 belongs to level 2.
        assertEquals(activity.getResources().getStringArray(R.array.game_level_explanations)[1],
                dialogText("next_level_alert", R.id.game_next_level_explanation));
        confirm("next_level_alert", R.id.game_next_level_done);
        assertEquals(activity.getString(R.string.game_level_text, 2), text(R.id.game_current_level));

        // Guessing carries on through level 3, confirming any next-level dialog that appears,
        // until the game-finished dialog shows.
        while (Ui.dialog(activity, "game_finished_alert") == null) {
            if (Ui.dialog(activity, "next_level_alert") != null) {
                confirm("next_level_alert", R.id.game_next_level_done);
            }
            nextWord();
        }
        rotate();
        // Ann's only turn ran out without a guess, so Bob has all 6 points: 2 words in each of 3
        // levels.
        assertEquals("Bob & co: 6\nAnn & co: 0\n", dialogText("game_finished_alert", R.id.game_finished_scores));
        confirm("game_finished_alert", R.id.game_finished_button);
        assertTrue(activity.isFinishing());
    }
}
