/*
 * Gives each screen activity one shared layout, whose content container gets the subclass's
 * fragment. It sends a screen hit under the activity's simple class name every time the activity
 * resumes.
 */
package com.solbezo.greatestgame.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.controller.AnalyticsController;

/**
 * Hosts the one fragment given by getFragment in the container R.id.content.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // On recreation the fragment manager restores the earlier fragment by itself, and adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, getFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsController.getInstance().sendScreenHit(getClass().getSimpleName());
    }
}
