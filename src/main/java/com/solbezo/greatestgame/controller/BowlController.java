/*
 * Holds a round's cards in two bowls, one for cards still to draw and one for cards already drawn.
 * Words enter through putWordsInBowl. getNextWord moves each drawn card into the completed bowl,
 * and putCardBack and undo move the last drawn card back again. When the draw bowl runs out, the
 * listener is told, and the completed cards are copied back and reshuffled.
 */
package com.solbezo.greatestgame.controller;

import android.util.Log;

import com.solbezo.greatestgame.model.Bowl;
import com.solbezo.greatestgame.model.Card;

import java.util.List;

public class BowlController {

    public static final String TAG = "BowlController";
    private static BowlController ourInstance = new BowlController();

    private Bowl bowl;
    private Bowl completedBowl;

    private BowlListener bowlListener;

    public static BowlController getInstance() {
        return ourInstance;
    }

    private BowlController() {
        bowl = new Bowl();
        completedBowl = new Bowl();
    }

    /**
     * Replaces both bowls with new empty ones, so every card is dropped.
     */
    public void emptyBowls() {
        bowl = new Bowl();
        completedBowl = new Bowl();
    }

    public void setBowlListener(BowlListener bowlListener) {
        this.bowlListener = bowlListener;
    }

    /**
     * Reports each word to analytics as it is added, then shuffles once after all the words are
     * in.
     */
    public void putWordsInBowl(List<String> words) {
        for (String word : words) {
            Card card = new Card(word);
            bowl.addCard(card);
            AnalyticsController.getInstance().trackEventWordAdd(word);
        }
        bowl.shuffleBowl();
        bowl.printBowl();
    }

    /**
     * Moves the most recently drawn card back into the draw bowl. It does nothing when no card has
     * been drawn yet.
     */
    public void putCardBack() {
        if (completedBowl.getCards().size() > 0) {
            bowl.addCard(completedBowl.popLastCard());
        }
    }

    public int getTotalCardCount() {
        return bowl.getCards().size() + completedBowl.getCards().size();
    }

    public int getCardsLeft() {
        return bowl.getCards().size();
    }


    public String getNextWord() {
        Card card = bowl.popCard();
        String word;
        if (card != null) {
            completedBowl.addCard(card);
            Log.d(TAG, "Cards Left: "+getCardsLeft());
            word = card.getWord();
        } else {
            // A listener must be set before the draw bowl first empties, because the call is made
            // at that moment.
            bowlListener.bowlIsEmpty(bowl);
            // refill the bowl with the completed cards and draw again
            for (Card item : completedBowl.getCards()) {
                bowl.addCard(new Card(item.getWord()));
            }
            completedBowl.clearBowl();
            bowl.shuffleBowl();
            bowl.printBowl();

            // Draws again from the refilled bowl, which holds cards only if the completed bowl had
            // any.
            word = getNextWord();
        }
        return word;
    }

    public boolean undo() {
        Card card = completedBowl.popLastCard();
        boolean cardWasRestored = false;
        if (card != null) {
            // Put back at index 0, the front that popCard draws from, so the restored card comes
            // up next.
            bowl.insertCard(card,0);
            cardWasRestored = true;
        }
        return cardWasRestored;
    }

    public Bowl getBowl() {
        return bowl;
    }

    public interface BowlListener {
        public void bowlIsEmpty(Bowl bowl);
    }
}
