/*
 * Hosts a SettingsFragment through BaseActivity, whose onResume records a screen hit named
 * SettingsActivity.
 */
package com.solbezo.greatestgame.activity.settings;

import android.support.v4.app.Fragment;

import com.solbezo.greatestgame.activity.BaseActivity;
import com.solbezo.greatestgame.fragment.settings.SettingsFragment;

public class SettingsActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return new SettingsFragment();
    }
}
