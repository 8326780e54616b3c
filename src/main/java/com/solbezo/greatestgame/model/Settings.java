/*
 * Mutable holder for the game settings that PreferenceUtil reads from and writes to
 * SharedPreferences. Each field has a matching key and default there, so a new field needs both a
 * key and a default added in that class.
 */
package com.solbezo.greatestgame.model;

/**
 * Model used to keep track of Settings Values for easy saving/fetching from Shared Prefs
 */
public class Settings {

    private int wordsPerPlayer;
    private int secondsPerRound;
    private int numberLevels;
    private boolean sounds;

    private int skipPenalty;

    /**
     * Leaves every number at 0 and sounds false; PreferenceUtil.getSettings starts from this and
     * then sets each field.
     */
    public Settings() {
        // Default constructor
    }

    /**
     * Four of the five parameters are ints, so swapping two of them still compiles; keep the
     * argument order exact.
     */
    public Settings(int wordsPerPlayer, int secondsPerRound, int numberLevels, boolean sounds,
        int skipPenalty) {
        this.wordsPerPlayer = wordsPerPlayer;
        this.secondsPerRound = secondsPerRound;
        this.numberLevels = numberLevels;
        this.sounds = sounds;
        this.skipPenalty = skipPenalty;
    }

    public int getWordsPerPlayer() {
        return wordsPerPlayer;
    }

    public void setWordsPerPlayer(int wordsPerPlayer) {
        this.wordsPerPlayer = wordsPerPlayer;
    }

    public int getSecondsPerRound() {
        return secondsPerRound;
    }

    public void setSecondsPerRound(int secondsPerRound) {
        this.secondsPerRound = secondsPerRound;
    }

    public int getNumberLevels() {
        return numberLevels;
    }

    public void setNumberLevels(int numberLevels) {
        this.numberLevels = numberLevels;
    }

    public boolean hasSounds() {
        return sounds;
    }

    public void setSounds(boolean sounds) {
        this.sounds = sounds;
    }

    public int getSkipPenalty() {
        return skipPenalty;
    }

    public void setSkipPenalty(int skipPenalty) {
        this.skipPenalty = skipPenalty;
    }
}
