/*
 * Validation helpers used during game setup: one checks a new word for duplicates, the other
 * checks that every player has a name.
 */
package com.solbezo.greatestgame.util;

import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.model.Card;
import com.solbezo.greatestgame.model.Person;
import com.solbezo.greatestgame.model.Team;

import java.util.HashMap;
import java.util.List;

/**
 * Utility to provide functionality on strings
 */
public class StringUtil {

    /**
     * Returns false if inputWord equals the upper-cased form of any bowl card, any entry in words,
     * or any fbWords value. inputWord is not upper-cased, so it must arrive upper-case: "cat"
     * never matches a stored "Cat". fbWords may be null, but words may not.
     */
    public static boolean validateWord(String inputWord, List<String> words, HashMap<String, String> fbWords) {
        BowlController bowlController = BowlController.getInstance();
        for (Card card : bowlController.getBowl().getCards()) {
            if (inputWord.equals(card.getWord().toUpperCase())) {
                return false;
            }
        }
        for (String word : words) {
            if (inputWord.equals(word.toUpperCase())) {
                return false;
            }
        }
        if (fbWords != null) {
            for (String fbWord : fbWords.values()) {
                if (inputWord.equals(fbWord.toUpperCase())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fails when any player on any team has an empty name; new Team players start as "" and must
     * be renamed first.
     */
    public static boolean validateTeams() {
        TeamController teamController = TeamController.getInstance();
        for (Team team : teamController.getTeams()) {
            for (Person person : team.getPlayers()) {
                if (person.getName().length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
