/*
 * Shows a static credits layout with its title from a string resource. It extends
 * AppCompatActivity directly, so it uses no fragment and sends no screen hit.
 */
package com.solbezo.greatestgame.activity.rules;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solbezo.greatestgame.R;

public class CreditsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        setTitle(R.string.credits_title);
    }
}
