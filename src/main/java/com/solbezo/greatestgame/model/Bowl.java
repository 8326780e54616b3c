package com.solbezo.greatestgame.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered pile of cards; cards are drawn from the front.
 */
public class Bowl {

    private static final String TAG = "Bowl";

    private List<Card> cards = new ArrayList<>();

    public void addCard(Card card) {
        cards.add(card);
    }

    public void insertCard(Card card, int index) {
        // The index runs from 0 to the size; 0 makes the card the next one drawn, and anything
        // beyond throws IndexOutOfBoundsException.
        cards.add(index, card);
    }

    /**
     * Takes the first card, or null when the bowl is empty.
     */
    public Card popCard() {
        return cards.isEmpty() ? null : cards.remove(0);
    }

    /**
     * Takes the last card, or null when the bowl is empty.
     */
    public Card popLastCard() {
        return cards.isEmpty() ? null : cards.remove(cards.size() - 1);
    }

    public List<Card> getCards() {
        // The live list, not a copy.
        return cards;
    }

    public void clearBowl() {
        cards.clear();
    }

    public void shuffleBowl() {
        // Reorders in place, so the next card drawn is a random one.
        Collections.shuffle(cards);
    }

    public void printBowl() {
        for (Card card : cards) {
            Log.d(TAG, card.getWord());
        }
    }
}
