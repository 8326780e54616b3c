package com.solbezo.greatestgame.activity.setup;

import android.support.v4.app.Fragment;

import com.solbezo.greatestgame.activity.BaseActivity;
import com.solbezo.greatestgame.fragment.setup.AddTeamsFragment;
import com.solbezo.greatestgame.fragment.setup.join.FirebaseAddWordsFragment;

/**
 * Starts a new game with the teams screen, or, when HomeFragment asks to join, the join flow.
 */
public class SetupActivity extends BaseActivity {

    /**
     * Boolean extra: missing or false opens the teams screen. It is read only when the first
     * fragment is made.
     */
    public static final String JOIN_GAME = "com.solbezo.greatestgame.SetupActivity.JOIN_GAME";

    @Override
    protected Fragment getFragment() {
        if (getIntent().getBooleanExtra(JOIN_GAME, false)) {
            return new FirebaseAddWordsFragment();
        }
        return new AddTeamsFragment();
    }
}
