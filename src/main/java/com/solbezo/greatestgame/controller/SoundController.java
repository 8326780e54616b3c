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
        // Up to 10 simultaneous streams on the notification stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);

        // Load order fixes the sample IDs: SoundPool numbers loads from 1, so buzzer is 1, correct
        // 2, gameover 3, levelup 4, pause 5, resume 6, as used by the play methods.
        soundPool.load(GreatestGame.getAppContext(), R.raw.buzzer, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.correct, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.gameover, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.levelup, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.pause, 1);
        soundPool.load(GreatestGame.getAppContext(), R.raw.resume, 1);

        AudioManager audioManager = (AudioManager) GreatestGame.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume scale is 0 to 1 taken from the music stream once at construction; later volume
        // changes are not picked up.
        volume = actualVolume / maxVolume;

        // Read once here, so toggling sounds only takes effect when the singleton is rebuilt.
        settings = new PreferenceUtil(GreatestGame.getAppContext()).getSettings();
    }

    private void playSound(int soundID) {
        if (settings.hasSounds()) {
            // Priority 1, no loop, rate 0f as passed.
            soundPool.play(soundID, volume, volume, 1, 0, 0f);
        }
    }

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
