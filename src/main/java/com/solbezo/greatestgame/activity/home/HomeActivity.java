/*
 * Shows the home screen by giving BaseActivity a HomeFragment to place in its content container.
 */
package com.solbezo.greatestgame.activity.home;

import android.support.v4.app.Fragment;

import com.solbezo.greatestgame.activity.BaseActivity;
import com.solbezo.greatestgame.fragment.HomeFragment;

public class HomeActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return new HomeFragment();
    }
}
