package com.solbezo.greatestgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test steps as a person takes them: a tap, then time for the main looper to run what it queued.
 */
public class Ui {

    /** Taps the view; ButterKnife's debouncing takes the next tap only once the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Rotates the screen, lets the main looper run, and gives the new activity. */
    public static <T extends Activity> T rotate(ActivityController<T> controller) {
        T activity = controller.recreate().get();
        idle();
        return activity;
    }

    /**
     * Runs what is due on the main looper now without moving its clock. Delayed posts stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock by millis and runs what falls due, such as delayed posts and
     * timeouts.
     */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Only removes the network. Passing true leaves the default network as it is.
     */
    public static void setNetwork(boolean available) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!available) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** The text of the snackbar shown in the window that holds view, or null when there is none. */
    public static String snackbar(View view) {
        TextView text = (TextView) view.getRootView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Read, change, write, so the other settings keep their stored values. Call this before the
     * setup activity starts.
     */
    public static void setWordsPerPlayer(int words) {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        Settings settings = preferences.getSettings();
        settings.setWordsPerPlayer(words);
        preferences.setSettings(settings);
    }

    /**
     * Fields team by team, in order. Only rows the recycler has laid out are found.
     */
    public static List<EditText> nameFields(Activity activity) {
        List<EditText> fields = new ArrayList<>();
        RecyclerView teams = (RecyclerView) activity.findViewById(R.id.add_teams_recycler_view);
        for (int i = 0; i < teams.getChildCount(); i++) {
            ViewGroup players = (ViewGroup) teams.getChildAt(i).findViewById(R.id.team_players);
            for (int j = 0; j < players.getChildCount(); j++) {
                fields.add((EditText) players.getChildAt(j));
            }
        }
        return fields;
    }

    /** Names every player of the teams screen and goes on to the words screen. */
    public static void nameEveryoneAndGoOn(Activity activity) {
        int n = 0;
        for (EditText field : nameFields(activity)) {
            // Names are Player0, Player1 and so on, so no two are equal.
            field.setText("Player" + n++);
        }
        click(activity.findViewById(R.id.add_teams_next));
    }

    public static void addWord(Activity activity, String word) {
        ((EditText) activity.findViewById(R.id.add_words_word)).setText(word);
        click(activity.findViewById(R.id.add_words_add));
    }

    /** The view of the dialog shown under tag, or null when there is none. */
    public static View dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog that exists but is not showing counts as none.
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog.getView();
    }
}
