/*
 * Walks the offline setup flow of SetupActivity: naming players on the teams screen, then each
 * player in turn adding words until the bowl is full and GameActivity starts. setUp turns the
 * network off, empties the team list and sets two words per player before building the activity,
 * so every test begins on the teams screen with fresh teams. Recreation replaces the activity, so
 * rotate() reassigns the field and later lookups go through it. wordsListed() counts the rows of
 * the add-words list.
 */
package com.solbezo.greatestgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.activity.setup.SetupActivity;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.fragment.setup.AddWordsFragment;
import com.solbezo.greatestgame.model.Card;
import com.solbezo.greatestgame.util.HintUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupOfflineTest {

    private ActivityController<SetupActivity> controller;
    private SetupActivity activity;

    @Before
    public void setUp() {
        Ui.setNetwork(false);
        TeamController.getInstance().removeAllTeams();
        Ui.setWordsPerPlayer(2);
        controller = Robolectric.buildActivity(SetupActivity.class).setup();
        activity = controller.get();
    }

    private void rotate() {
        activity = Ui.rotate(controller);
    }

    private int wordsListed() {
        return ((RecyclerView) activity.findViewById(R.id.add_words_list)).getAdapter().getItemCount();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void teamsStartWithTwoAndTheMenuAddsOne() {
        assertEquals(2, TeamController.getInstance().getNumberTeams());
        assertEquals(4, Ui.nameFields(activity).size());
        // A menu tap is not followed by an idle as Ui.click taps are, so the looper is advanced
        // before the counts: three teams give six name fields.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add_team));
        Ui.wait(100);
        assertEquals(3, TeamController.getInstance().getNumberTeams());
        assertEquals(6, Ui.nameFields(activity).size());
    }

    @Test
    public void anEmptyNameShowsTheErrorAndStays() {
        // Only one of the four names is filled, so Next shows the names error and stays on the
        // teams screen. The typed name is still already stored on the first player of team 0.
        Ui.nameFields(activity).get(0).setText("Ann");
        Ui.click(activity.findViewById(R.id.add_teams_next));
        assertEquals(activity.getString(R.string.add_teams_error_names), Ui.snackbar(activity.findViewById(R.id.add_teams_next)));
        assertNotNull(activity.findViewById(R.id.add_teams_recycler_view));
        assertEquals("Ann", TeamController.getInstance().getTeam(0).getPlayers().get(0).getName());
    }

    @Test
    public void everyPlayerAddsWordsThenStartOpensTheGameWithAllOfThem() {
        Ui.nameEveryoneAndGoOn(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AddWordsFragment);

        // APPLE is refused as a duplicate of apple, so the comparison ignores case.
        Ui.addWord(activity, "apple");
        Ui.addWord(activity, "APPLE");
        assertEquals("duplicate refused", 1, wordsListed());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.add_words_list);
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.word_remove));
        assertEquals(0, wordsListed());

        // The second word fills this player's quota of two and opens the confirm dialog. Cancel
        // keeps both words, and tapping add again reopens the dialog.
        Ui.addWord(activity, "apple");
        Ui.addWord(activity, "pear");
        View confirm = Ui.dialog(activity, "confirm_words");
        Ui.click(confirm.findViewById(R.id.dialog_confirm_words_cancel));
        assertNull(Ui.dialog(activity, "confirm_words"));
        assertEquals(2, wordsListed());
        Ui.click(activity.findViewById(R.id.add_words_add));
        // Confirming moves both words into the bowl (2 cards) and clears the list for the next
        // player.
        Ui.click(Ui.dialog(activity, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        assertEquals(0, wordsListed());
        assertEquals(2, BowlController.getInstance().getCardsLeft());

        // A word already in the bowl is refused as well.
        Ui.addWord(activity, "pear");
        assertEquals("a word in the bowl is refused", 0, wordsListed());
        // Three more players add two words each. The confirm button reads next at i 0 and 2 and
        // start at i 4, the fourth and last player.
        List<String> others = Arrays.asList("dog", "cat", "sun", "moon", "tree", "rock");
        for (int i = 0; i < others.size(); i += 2) {
            Ui.addWord(activity, others.get(i));
            Ui.addWord(activity, others.get(i + 1));
            TextView next = (TextView) Ui.dialog(activity, "confirm_words").findViewById(R.id.dialog_confirm_words_next);
            assertEquals(activity.getString(i == 4 ? R.string.add_words_confirm_start : R.string.add_words_confirm_next),
                    next.getText().toString());
            Ui.click(next);
        }

        // The last confirm starts GameActivity and finishes setup, and the bowl holds all 2 × 4 =
        // 8 words.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        List<String> bowl = new ArrayList<>();
        for (Card card : BowlController.getInstance().getBowl().getCards()) {
            bowl.add(card.getWord());
        }
        assertEquals(8, bowl.size());
        assertTrue(bowl.containsAll(others));
        assertTrue(bowl.containsAll(Arrays.asList("apple", "pear")));
    }

    @Test
    public void aRotationKeepsTheWordsAndTheConfirmDialog() {
        // Rotating with one pending word keeps it in the list and the two confirmed cards in the
        // bowl. Rotating again while the confirm dialog is shown brings the dialog back with both
        // pending words.
        Ui.nameEveryoneAndGoOn(activity);
        Ui.addWord(activity, "apple");
        Ui.addWord(activity, "pear");
        Ui.click(Ui.dialog(activity, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        Ui.addWord(activity, "dog");
        rotate();
        assertEquals(2, BowlController.getInstance().getCardsLeft());
        assertEquals(1, wordsListed());

        Ui.addWord(activity, "cat");
        rotate();
        View confirm = Ui.dialog(activity, "confirm_words");
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.dialog_confirm_words_list)).getAdapter().getItemCount());
        Ui.click(confirm.findViewById(R.id.dialog_confirm_words_next));
        assertNull(Ui.dialog(activity, "confirm_words"));
        assertEquals(4, BowlController.getInstance().getCardsLeft());
        assertEquals(0, wordsListed());
    }

    @Test
    public void theRandomWordButtonShowsACategory() throws Exception {
        // The hint dialog shows a non-empty entry of HintUtil's list and still shows a listed
        // entry after a rotation; got it dismisses it.
        Ui.nameEveryoneAndGoOn(activity);
        Ui.click(activity.findViewById(R.id.randomWord));
        TextView hint = (TextView) Ui.dialog(activity, "hint_alert").findViewById(R.id.set_hint_message);
        assertTrue(HintUtil.getList(activity).contains(hint.getText().toString()));
        assertFalse(hint.getText().toString().isEmpty());

        rotate();
        hint = (TextView) Ui.dialog(activity, "hint_alert").findViewById(R.id.set_hint_message);
        assertTrue(HintUtil.getList(activity).contains(hint.getText().toString()));
        Ui.click(Ui.dialog(activity, "hint_alert").findViewById(R.id.game_got_it));
        assertNull(Ui.dialog(activity, "hint_alert"));
    }
}
