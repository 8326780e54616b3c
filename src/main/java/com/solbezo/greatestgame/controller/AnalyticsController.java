/*
 * Sends game activity to Google Analytics through one static Tracker taken from the application
 * object. The constructor fills that tracker, so each send method relies on getInstance having run
 * first. Screen views set the tracker's screen name before sending. Word events go out in the
 * Words category.
 */
package com.solbezo.greatestgame.controller;

import android.content.Context;
import android.util.Log;

import com.solbezo.greatestgame.GreatestGame;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsController {

    private static final String TAG = "AnalyticsController";

    private static Tracker mTracker;
    private static AnalyticsController instance;

    /**
     * Builds the instance on the first call and returns the same object on every later call.
     */
    public static AnalyticsController getInstance() {
        if (instance == null) {
            instance = new AnalyticsController();
        }
        return instance;
    }

    private AnalyticsController() {
        mTracker = GreatestGame.getInstance().getDefaultTracker();

    }

    public void sendScreenHit(String screenName) {
        Log.i(TAG, "Setting screen name: " + screenName);
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEventWordAdd(String word) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Words")
                .setAction("Word Added")
                .setLabel(word)
                .build());
    }

    /**
     * The level becomes part of the action, so level "2" gives "Word Guessed - 2"; the seconds
     * become the event value.
     */
    public void trackEventWordGuessedTime(String word, String level, int seconds) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Words")
                .setAction("Word Guessed - "+level)
                .setLabel(word)
                .setValue(seconds)
                .build());
    }

    /**
     * Asks the Analytics library to send the hits it has queued locally now, rather than at its
     * next scheduled dispatch.
     */
    public void dispatchTrackingInfo(Context context) {
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }
}
