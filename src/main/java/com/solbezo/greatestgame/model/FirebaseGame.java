/*
 * Holds one online game's four-digit code, word counts and submitted words, filled by the join
 * dialog from database values or given a fresh code by generateID. Fields start at empty or zero
 * values, so a new instance is usable before any setter runs.
 */
package com.solbezo.greatestgame.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The model used for firebase game stores relevant game information
 */
public class FirebaseGame {

    private String gameID = "";
    private int totalWords = 0;
    private int wordsPerPlayer = 0;
    private HashMap<String, String> words = new HashMap<>();

    public String getGameID() {
        return gameID;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    public int getWordsPerPlayer() {
        return wordsPerPlayer;
    }

    public void setWordsPerPlayer(int wordsPerPlayer) {
        this.wordsPerPlayer = wordsPerPlayer;
    }

    public HashMap<String, String> getWords() {
        return words;
    }

    public void setWords(HashMap<String, String> words) {
        this.words = words;
    }

    /**
     * Copies only the map's values into a new list; keys are dropped and order follows HashMap
     * iteration, not insertion.
     */
    public List<String> getWordList() {
        List<String> retList = new ArrayList<>();
        for (String word : words.values()) {
            retList.add(word);
        }
        return retList;
    }

    public void generateID() {
        // nextInt(9000) gives 0 to 8999, so adding 1000 yields 1000 to 9999, always four digits to
        // match the join dialog's length check.
        int num = new Random().nextInt(9000) + 1000;
        gameID = Integer.toString(num);
    }
}
