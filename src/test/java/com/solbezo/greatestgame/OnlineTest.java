/*
 * Drives two SetupActivity instances, a host and a joiner, through one shared online game and
 * reads the game's database nodes directly to check what the screens wrote. Each test first clears
 * the teams and sets one word per player. The host names every player, and its create dialog then
 * shows a four-digit code. The joiner types that code, words flow into games/<code>/words, and the
 * host's progress bar follows them. Ui.idle and Ui.wait run the main looper between steps, because
 * read() and each tap in Ui.click only take effect once it runs.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solbezo.greatestgame.activity.game.GameActivity;
import com.solbezo.greatestgame.activity.setup.SetupActivity;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * Returns the node at path as DataSnapshot.getValue gives it (a map for a node with children,
     * null for nothing). It registers a one-time listener and then runs the main looper. The
     * one-element array lets the anonymous listener hand its result out, and value[0] stays null
     * if the listener has not run by the time Ui.idle() returns.
     */
    private static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            // A cancelled read leaves value[0] null, so callers see the same result as for a
            // missing node.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Ui.idle();
        return value[0];
    }

    /**
     * Fills the join dialog's code boxes one digit per box, blanking boxes past the end of code,
     * taps join and returns the snackbar text, or null when none was shown. For example, "123"
     * fills three boxes and leaves the rest empty. The snackbar is read before the five-second
     * wait, which advances the looper clock so delayed work from the tap runs before the next
     * attempt.
     */
    private static String tryCode(SetupActivity joiner, String code) {
        View dialog = Ui.dialog(joiner, "join_firebase");
        ViewGroup segments = (ViewGroup) dialog.findViewById(R.id.join_bluetooth_code);
        for (int i = 0; i < segments.getChildCount(); i++) {
            ((EditText) segments.getChildAt(i)).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        View join = dialog.findViewById(R.id.join_firebase_join_button);
        Ui.click(join);
        String message = Ui.snackbar(join);
        Ui.wait(5000);
        return message;
    }

    @Test
    public void hostSharesAGameThatAJoinerFillsWithWords() {
        TeamController.getInstance().removeAllTeams();
        Ui.setWordsPerPlayer(1);
        ActivityController<SetupActivity> hostController = Robolectric.buildActivity(SetupActivity.class).setup();
        SetupActivity host = hostController.get();
        Ui.nameEveryoneAndGoOn(host);
        // The host's create dialog shows the code, and the game node stores total-words as four
        // named players times one word each, which gives 4.
        String code = ((TextView) Ui.dialog(host, "create_firebase").findViewById(R.id.join_code_display)).getText().toString();
        assertTrue(code.matches("[0-9]{4}"));
        assertEquals(4, Integer.parseInt(read("games/" + code + "/total-words").toString()));
        Ui.wait(1500);
        Ui.click(Ui.dialog(host, "create_firebase").findViewById(R.id.firebase_add_words_done));

        Intent joinIntent = new Intent(host, SetupActivity.class).putExtra(SetupActivity.JOIN_GAME, true);
        SetupActivity joiner = Robolectric.buildActivity(SetupActivity.class, joinIntent).setup().get();
        // The attempts come in order: too short, a well-formed code with no game, then the real
        // code. Null means no snackbar, and the join dialog closing confirms the join.
        assertEquals("Please enter a 4 digit code", tryCode(joiner, "123"));
        assertEquals("No Game exists with this code", tryCode(joiner, "0000"));
        assertNull(tryCode(joiner, code));
        assertNull(Ui.dialog(joiner, "join_firebase"));
        assertTrue(!joiner.isFinishing());

        // A word is written to the shared node as soon as it is added, before it is confirmed.
        // Cancelling the confirm dialog keeps it listed, and removing it from the list deletes it,
        // so the words node reads null.
        Ui.addWord(joiner, "zebra");
        assertEquals(1, ((Map<?, ?>) read("games/" + code + "/words")).size());
        Ui.click(Ui.dialog(joiner, "confirm_words").findViewById(R.id.dialog_confirm_words_cancel));
        RecyclerView list = (RecyclerView) joiner.findViewById(R.id.add_words_list);
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.word_remove));
        assertNull(read("games/" + code + "/words"));

        // Confirming the joiner's word moves the host's progress to 1 of a maximum of 4.
        Ui.addWord(joiner, "tiger");
        Ui.click(Ui.dialog(joiner, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        assertEquals(1, ((ProgressBar) host.findViewById(R.id.words_progress)).getProgress());
        assertEquals(4, ((ProgressBar) host.findViewById(R.id.words_progress)).getMax());

        // The host adds the remaining three words, which brings the total to 4 of 4; the joiner's
        // bar shows it too.
        for (String word : new String[]{"lion", "bear", "wolf"}) {
            Ui.addWord(host, word);
            Ui.click(Ui.dialog(host, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        }
        assertEquals(4, ((ProgressBar) joiner.findViewById(R.id.words_progress)).getProgress());

        Ui.wait(1500);
        // With every word in, the joiner's game_started dialog finishes its activity, while the
        // host's game_starting dialog starts GameActivity with four cards in the bowl.
        Ui.click(Ui.dialog(joiner, "game_started").findViewById(R.id.firebase_add_words_done));
        assertTrue(joiner.isFinishing());
        Ui.click(Ui.dialog(host, "game_starting").findViewById(R.id.game_starting_done));
        assertEquals(GameActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, BowlController.getInstance().getCardsLeft());
        assertNotNull(read("games/" + code));
        // Destroying the host activity removes the game node; the idle runs any posted work before
        // the last read.
        hostController.pause().stop().destroy();
        Ui.idle();
        assertNull(read("games/" + code));
    }

    /** Rotations of host and joiner, each while a dialog is shown, lose neither the game nor a dialog. */
    @Test
    public void rotationsKeepTheSharedGameAndItsDialogs() {
        TeamController.getInstance().removeAllTeams();
        Ui.setWordsPerPlayer(1);
        ActivityController<SetupActivity> hostController = Robolectric.buildActivity(SetupActivity.class).setup();
        Ui.nameEveryoneAndGoOn(hostController.get());
        String code = ((TextView) Ui.dialog(hostController.get(), "create_firebase").findViewById(R.id.join_code_display)).getText().toString();
        // Recreating the host while the create dialog is up must keep the game node and show the
        // same code on the dialog that comes back.
        SetupActivity host = Ui.rotate(hostController);
        assertNotNull(read("games/" + code));
        assertEquals(code, ((TextView) Ui.dialog(host, "create_firebase").findViewById(R.id.join_code_display)).getText().toString());
        Ui.wait(1500);
        Ui.click(Ui.dialog(host, "create_firebase").findViewById(R.id.firebase_add_words_done));

        Intent joinIntent = new Intent(host, SetupActivity.class).putExtra(SetupActivity.JOIN_GAME, true);
        ActivityController<SetupActivity> joinerController = Robolectric.buildActivity(SetupActivity.class, joinIntent).setup();
        // The joiner is rotated before it enters a code and again while its confirm dialog is
        // shown. After each rotation the activity returned by Ui.rotate must be used, since
        // recreation replaces it.
        SetupActivity joiner = Ui.rotate(joinerController);
        assertFalse(joiner.isFinishing());
        assertNull(tryCode(joiner, code));
        Ui.addWord(joiner, "tiger");
        joiner = Ui.rotate(joinerController);
        Ui.click(Ui.dialog(joiner, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        assertNull(Ui.dialog(joiner, "confirm_words"));
        assertEquals(1, ((Map<?, ?>) read("games/" + code + "/words")).size());

        for (String word : new String[]{"lion", "bear", "wolf"}) {
            Ui.addWord(host, word);
            Ui.click(Ui.dialog(host, "confirm_words").findViewById(R.id.dialog_confirm_words_next));
        }
        // The host is recreated after the last word, so its game_starting dialog must survive
        // recreation to start the game.
        host = hostController.recreate().get();
        Ui.wait(1500);
        Ui.click(Ui.dialog(host, "game_starting").findViewById(R.id.game_starting_done));
        assertEquals(GameActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, BowlController.getInstance().getCardsLeft());
    }
}
