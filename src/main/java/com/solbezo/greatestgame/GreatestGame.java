/*
 * Keeps the running Application in a static field once it is created, so code without a Context
 * can reach it. It also builds one analytics Tracker from the tracking id resource on first
 * request and reuses it after that.
 */
package com.solbezo.greatestgame;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application; controllers reach the app context and the analytics tracker through it.
 */
public class GreatestGame extends Application {

    /**
     * This is set only in onCreate; before that getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static GreatestGame instance;

    private Tracker mTracker;

    public static GreatestGame getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Synchronized so that two threads asking at once cannot both see null and each build their
     * own tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return mTracker;
    }
}
