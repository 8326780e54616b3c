/*
 * Saves a Settings object into the private "settings" SharedPreferences file, one key per field,
 * and reads it back with a default for any absent key. setSettings and getSettings share the key
 * constants, so renaming a key makes earlier saved values fall back to defaults. After
 * clearSettings empties the file, getSettings returns all defaults.
 */
package com.solbezo.greatestgame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbezo.greatestgame.model.Settings;

/**
 * Utility class to store settings to SharedPrefs for saving as well as fetching them later on.
 */
public class PreferenceUtil {

    public static final String SETTING_SKIP_PENALTY = "settings.skip_penalty";

    private Context context;

    public static final String SETTINGS = "settings";
    public static final String SETTINGS_WORDS_PER_PLAYER = "settings.words_per_player";
    public static final String SETTINGS_SECONDS_PER_ROUND = "settings.seconds_per_round";
    public static final String SETTINGS_NUMBER_LEVELS = "settings.number_levels";
    public static final String SETTINGS_SOUND = "settings.sounds";

    public PreferenceUtil(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs(String prefs) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    }

    public void setSettings(Settings settingsModel) {
        SharedPreferences prefs = getPrefs(SETTINGS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SETTINGS_WORDS_PER_PLAYER, settingsModel.getWordsPerPlayer());
        editor.putInt(SETTINGS_SECONDS_PER_ROUND, settingsModel.getSecondsPerRound());
        editor.putInt(SETTINGS_NUMBER_LEVELS, settingsModel.getNumberLevels());
        editor.putBoolean(SETTINGS_SOUND, settingsModel.hasSounds());
        editor.putInt(SETTING_SKIP_PENALTY, settingsModel.getSkipPenalty());
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // not checked here.
        editor.commit();
    }

    public Settings getSettings() {
        SharedPreferences prefs = getPrefs(SETTINGS);
        Settings settingsModel = new Settings();
        // With nothing saved, getSettings returns 5 words per player, 30 seconds per round, 3
        // levels, sounds on and a skip penalty of 10.
        settingsModel.setWordsPerPlayer(prefs.getInt(SETTINGS_WORDS_PER_PLAYER, 5));
        settingsModel.setSecondsPerRound(prefs.getInt(SETTINGS_SECONDS_PER_ROUND, 30));
        settingsModel.setNumberLevels(prefs.getInt(SETTINGS_NUMBER_LEVELS, 3));
        settingsModel.setSounds(prefs.getBoolean(SETTINGS_SOUND, true));
        settingsModel.setSkipPenalty(prefs.getInt(SETTING_SKIP_PENALTY, 10));
        return settingsModel;
    }

    public void clearSettings() {
        SharedPreferences prefs = getPrefs(SETTINGS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
