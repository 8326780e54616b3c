/*
 * Shows the game fragment and starts loading an interstitial ad as soon as the screen is created.
 * The ad is exposed through getInterstitialAd for the code that shows it.
 */
package com.solbezo.greatestgame.activity.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.activity.BaseActivity;
import com.solbezo.greatestgame.fragment.game.GameFragment;

/**
 * Hosts the game and loads the interstitial shown when the game is finished.
 */
public class GameActivity extends BaseActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new ad object and request are made on every creation, including after a rotation,
        // unlike the fragment, which BaseActivity adds only once.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected Fragment getFragment() {
        return new GameFragment();
    }

    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }
}
