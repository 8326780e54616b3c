/*
 * Plays the game's short sound effects from one SoundPool, which is loaded once when the singleton
 * is built. Each public play method passes a fixed sound id to playSound. playSound checks the
 * sound setting and plays at a volume fixed at construction time.
 */
package com.solbezo.greatestgame.controller;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbezo.greatestgame.GreatestGame;
import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.model.Settings;
import com.solbezo.greatestgame.util.PreferenceUtil;

public class SoundController {

    private static SoundController ourInstance = new SoundController();

    private SoundPool soundPool;
    private float volume;
    private Settings settings;

    public static SoundController getInstance() {
        return ourInstance;
    }

    private SoundController() {
        // Up to 10 sounds can play at once on the notification stream; the last argument, 0, is
        // the sample quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);

        // The order of these loads matters. The play methods pass ids 1 to 6 in this same
        // sequence, from buzzer first to resume last.
        soundPool.load(GreatestGame.getAppContext(), R.raw.buzzer, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.correct, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.gameover, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.levelup, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.pause, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.resume, 1);

        AudioManager audioManager = (AudioManager) GreatestGame.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // Volume scale is 0 to 1 taken from the notification stream that the sounds play on, once
        // at construction; later volume changes are not picked up.
        volume = actualVolume / maxVolume;
    }

    private void playSound(int soundID) {
        // Reread on every sound, so toggling sounds takes effect at once.
        settings = new PreferenceUtil(GreatestGame.getAppContext()).getSettings();
        if (settings.hasSounds()) {
            // Priority 1, no loop, normal rate 1f.
            soundPool.play(soundID, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Id 2 stands for the second load, the correct sound.
     */
    public void playPointAwarded() {
        playSound(2);
    }

    public void playLevelEnded() {
        playSound(4);
    }

    public void playBuzzer() {
        playSound(1);
    }

    public void playGameEnd() {
        playSound(3);
    }

    public void playPause() {
        playSound(5);
    }

    public void playResume() {
        playSound(6);
    }

}
