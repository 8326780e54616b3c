/*
 * Checks the settings screen and the rules screens. The three settings fields start at their
 * defaults, save to and reset the stored settings (read back through PreferenceUtil), and refuse a
 * zero or empty value. The rules pager has three pages, keeps its page over a rotation and opens
 * the credits. The two helpers read and write an EditText by id on the activity given.
 */
package com.solbezo.greatestgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.solbezo.greatestgame.activity.rules.CreditsActivity;
import com.solbezo.greatestgame.activity.rules.RulesActivity;
import com.solbezo.greatestgame.activity.settings.SettingsActivity;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsShowDefaultsSaveAndReset() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("5", text(activity, R.id.settings_words_player));
        assertEquals("30", text(activity, R.id.settings_seconds_round));
        assertEquals("10", text(activity, R.id.settings_skip_penalty));

        // Opening a fresh activity after saving shows the fields are loaded from storage, not kept
        // in the old views. Zero is accepted for the skip penalty, unlike for seconds.
        type(activity, R.id.settings_words_player, "3");
        type(activity, R.id.settings_seconds_round, "45");
        type(activity, R.id.settings_skip_penalty, "0");
        Ui.click(activity.findViewById(R.id.settings_save));
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("3", text(again, R.id.settings_words_player));
        assertEquals("45", text(again, R.id.settings_seconds_round));
        assertEquals("0", text(again, R.id.settings_skip_penalty));

        // Reset restores the field defaults and the stored values together, as the PreferenceUtil
        // read of 30 shows.
        Ui.click(again.findViewById(R.id.settings_reset));
        assertEquals("5", text(again, R.id.settings_words_player));
        assertEquals(30, new PreferenceUtil(again).getSettings().getSecondsPerRound());
    }

    @Test
    public void zeroOrEmptyFieldGetsTheErrorAndSavesNothing() {
        // One invalid field blocks the whole save. Words 7 gets no error yet is not stored,
        // because 0 seconds failed. In the second attempt an empty penalty fails the same way, so
        // storage keeps 5 and 30.
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        type(activity, R.id.settings_words_player, "7");
        type(activity, R.id.settings_seconds_round, "0");
        Ui.click(activity.findViewById(R.id.settings_save));
        assertNull(((EditText) activity.findViewById(R.id.settings_words_player)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.settings_seconds_round)).getError());

        type(activity, R.id.settings_seconds_round, "20");
        type(activity, R.id.settings_skip_penalty, "");
        Ui.click(activity.findViewById(R.id.settings_save));
        assertNotNull(((EditText) activity.findViewById(R.id.settings_skip_penalty)).getError());
        Settings saved = new PreferenceUtil(activity).getSettings();
        assertEquals(5, saved.getWordsPerPlayer());
        assertEquals(30, saved.getSecondsPerRound());
    }

    @Test
    public void rulesHaveThreePagesAndTheCreditsButtonOpensCredits() {
        ActivityController<RulesActivity> controller = Robolectric.buildActivity(RulesActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page without animation; the idle lets the pager settle before the
        // rotation checks that index 2 is kept.
        pager.setCurrentItem(2, false);
        Ui.idle();
        // A rotation restores each page with its own layout.
        RulesActivity activity = Ui.rotate(controller);
        pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        Ui.click(pager.findViewById(R.id.rules_show_credits));
        assertEquals(CreditsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Starting CreditsActivity directly checks that it can be created on its own.
        Robolectric.setupActivity(CreditsActivity.class);
    }
}
