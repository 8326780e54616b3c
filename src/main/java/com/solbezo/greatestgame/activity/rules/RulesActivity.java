/*
 * Shows the rules by handing BaseActivity a RulesFragment, so this screen also sends a screen hit
 * on resume.
 */
package com.solbezo.greatestgame.activity.rules;

import android.support.v4.app.Fragment;

import com.solbezo.greatestgame.activity.BaseActivity;
import com.solbezo.greatestgame.fragment.rules.RulesFragment;

public class RulesActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return new RulesFragment();
    }
}
