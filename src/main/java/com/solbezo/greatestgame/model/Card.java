package com.solbezo.greatestgame.model;

/**
 * One word in the bowl.
 */
public class Card {

    /**
     * There is no setter; the word stays as made.
     */
    private String word;

    public Card(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
