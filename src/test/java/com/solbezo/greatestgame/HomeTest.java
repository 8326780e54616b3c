/*
 * Checks the home screen under Robolectric: it hosts HomeFragment, each button starts the right
 * activity, the join button is hidden without a network, and resuming a screen sends its class
 * name to the analytics tracker. Started activities are read from the activity's Robolectric
 * shadow instead of being launched.
 */
package com.solbezo.greatestgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.solbezo.greatestgame.activity.home.HomeActivity;
import com.solbezo.greatestgame.activity.rules.RulesActivity;
import com.solbezo.greatestgame.activity.settings.SettingsActivity;
import com.solbezo.greatestgame.activity.setup.SetupActivity;
import com.solbezo.greatestgame.controller.AnalyticsController;
import com.solbezo.greatestgame.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Intent click(Activity activity, int id) {
        Ui.click(activity.findViewById(id));
        // getNextStartedActivity returns and removes the oldest intent not yet read, so each click
        // here must start exactly one activity for the checks to line up.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsHomeAndEachButtonOpensItsScreen() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        // With the network available, the join button is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_join_game).getVisibility());

        assertEquals(SettingsActivity.class.getName(), click(activity, R.id.home_settings).getComponent().getClassName());
        assertEquals(RulesActivity.class.getName(), click(activity, R.id.home_rules).getComponent().getClassName());
        Intent newGame = click(activity, R.id.home_new_game);
        assertEquals(SetupActivity.class.getName(), newGame.getComponent().getClassName());
        // A new game carries no JOIN_GAME extra, so SetupActivity opens AddTeamsFragment. The join
        // button sets the extra to true, which opens the join flow.
        assertEquals(false, newGame.hasExtra(SetupActivity.JOIN_GAME));
        Intent join = click(activity, R.id.home_join_game);
        assertEquals(SetupActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(true, join.getBooleanExtra(SetupActivity.JOIN_GAME, false));
    }

    @Test
    public void joinIsGoneWithoutNetwork() {
        Ui.setNetwork(false);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // With the network off before the activity is built, the join button is expected to be
        // GONE, which also takes it out of the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.home_join_game).getVisibility());
    }

    @Test
    public void screenHitsReachTheAnalyticsTracker() throws Exception {
        Robolectric.setupActivity(SettingsActivity.class);
        // mTracker is a private static field of AnalyticsController, so it is read by reflection
        // with null as the instance.
        Field tracker = AnalyticsController.class.getDeclaredField("mTracker");
        tracker.setAccessible(true);
        // SettingsActivity's onResume, inherited from BaseActivity, sends a screen hit with its
        // simple class name, which the tracker is expected to hold under the key &cd.
        assertEquals("SettingsActivity", ((Tracker) tracker.get(null)).get("&cd"));
        // The dispatch at the end only has to run without throwing; nothing is asserted about it.
        AnalyticsController.getInstance().dispatchTrackingInfo(RuntimeEnvironment.getApplication());
    }
}
