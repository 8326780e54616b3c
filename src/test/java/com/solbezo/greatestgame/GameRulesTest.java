/*
 * Unit tests, run under Robolectric, for the word bowl, for team and score bookkeeping, and for
 * word and team validation. The controllers are shared singletons, so setUp empties the bowls,
 * removes every team and sets a listener that counts bowl-empty events before each test. State
 * left by another test would otherwise change these counts and scores.
 */
package com.solbezo.greatestgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.model.Bowl;
import com.solbezo.greatestgame.model.Card;
import com.solbezo.greatestgame.model.Team;
import com.solbezo.greatestgame.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    private final BowlController bowlController = BowlController.getInstance();
    private final TeamController teamController = TeamController.getInstance();
    /**
     * Counts bowlIsEmpty calls; JUnit makes a new test instance for each test, so the count starts
     * at 0 every time.
     */
    private int emptied;

    @Before
    public void setUp() {
        bowlController.emptyBowls();
        teamController.removeAllTeams();
        // The listener is set before each test so that empty-bowl events from this test reach this
        // instance's counter.
        bowlController.setBowlListener(new BowlController.BowlListener() {
            @Override
            public void bowlIsEmpty(Bowl bowl) {
                emptied++;
            }
        });
    }

    @Test
    public void bowlDrawsFromTheFrontAndGivesNullWhenEmpty() {
        Bowl bowl = new Bowl();
        bowl.addCard(new Card("a"));
        bowl.addCard(new Card("b"));
        // Inserting at 0 gives the order c, a, b. popCard takes c from the front, popLastCard
        // takes b from the end, and the next popCard takes a.
        bowl.insertCard(new Card("c"), 0);
        assertEquals("c", bowl.popCard().getWord());
        assertEquals("b", bowl.popLastCard().getWord());
        assertEquals("a", bowl.popCard().getWord());
        // Both pops on an empty bowl give null instead of throwing.
        assertNull(bowl.popCard());
        assertNull(bowl.popLastCard());
    }

    @Test
    public void anEmptyBowlEndsTheLevelAndIsRefilledWithEveryWord() {
        bowlController.putWordsInBowl(Arrays.asList("a", "b", "c"));
        Set<String> drawn = new HashSet<>();
        // Drawn words are compared as a set, so the check does not depend on the order they come
        // out in.
        for (int i = 0; i < 3; i++) {
            drawn.add(bowlController.getNextWord());
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), drawn);
        assertEquals(0, emptied);
        // The fourth draw goes past the three words and is expected to fire the empty event once.
        // After it the bowl is expected to hold all 3 words again, with one already drawn, leaving
        // 2.
        bowlController.getNextWord();
        assertEquals(1, emptied);
        assertEquals(2, bowlController.getCardsLeft());
        assertEquals(3, bowlController.getTotalCardCount());
    }

    @Test
    public void undoAndPutBackReturnTheDrawnCard() {
        // putCardBack with nothing drawn is expected to leave the bowl empty rather than fail.
        bowlController.putCardBack();
        assertEquals(0, bowlController.getTotalCardCount());
        bowlController.putWordsInBowl(Arrays.asList("a", "b"));
        String word = bowlController.getNextWord();
        // undo is expected to return the word just drawn, so the next draw gives the same word
        // again.
        assertTrue(bowlController.undo());
        assertEquals(word, bowlController.getNextWord());
        // Putting the drawn card back is expected to leave both words in the bowl.
        bowlController.putCardBack();
        assertEquals(2, bowlController.getCardsLeft());
        bowlController.emptyBowls();
        // After emptyBowls there is nothing to undo, so undo is expected to report false.
        assertFalse(bowlController.undo());
    }

    @Test
    public void teamsAlternateColoursAndScoresListHighestFirst() {
        // Team i gets first player Pi and score i, so teams 0, 1 and 2 score 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            Team team = new Team();
            team.updatePlayerName(0, "P" + i);
            team.setScore(i);
            teamController.addTeam(team);
        }
        // Colours are expected to alternate by team index: even indexes get colorPrimary and odd
        // ones get colorAccent.
        assertEquals(R.color.colorPrimary, teamController.getTeam(0).getColor());
        assertEquals(R.color.colorAccent, teamController.getTeam(1).getColor());
        assertEquals(R.color.colorPrimary, teamController.getTeam(2).getColor());
        // Each line is the first player's name, then "& co", then the score, with the highest
        // score first: P2 with 2 down to P0 with 0.
        assertEquals("P2 & co: 2\nP1 & co: 1\nP0 & co: 0\n", teamController.getScores());
        teamController.getTeam(1).setScore(2);
        // With team 1 raised to 2, teams 1 and 2 share the top score, so two teams are expected as
        // tied first.
        assertEquals(2, teamController.getTiedFirstPlaceTeam().size());
        // A player index past the team's players, or a team index past the three teams, is
        // expected to give null.
        assertNull(teamController.getPlayerForIndex(0, 5));
        assertNull(teamController.getPlayerForIndex(7, 0));
    }

    @Test
    public void playersTakeTurnsAndScoresStayAtOrAboveZero() {
        Team team = new Team();
        team.updatePlayerName(0, "A");
        team.updatePlayerName(1, "B");
        // With two players the turn passes from A to B and then wraps back to A.
        team.nextPlayer();
        assertEquals("B", team.getActivePlayer().getName());
        team.nextPlayer();
        assertEquals("A", team.getActivePlayer().getName());
        // The team starts at 0, so removing a point is expected to leave 0, not -1.
        team.removePoint();
        assertEquals(0, team.getScore());
    }

    @Test
    public void wordsAreUniqueAcrossBowlListAndSharedGameIgnoringCase() {
        bowlController.putWordsInBowl(Arrays.asList("Apple"));
        HashMap<String, String> shared = new HashMap<>();
        shared.put("-1", "Pear");
        // Words are expected to clash regardless of case with the bowl, the given list and the
        // shared map's values. APPLE clashes with the bowl's Apple, KIWI with the list, PEAR with
        // the map's value, and PLUM with none of them.
        assertFalse(StringUtil.validateWord("APPLE", Arrays.asList("kiwi"), null));
        assertFalse(StringUtil.validateWord("KIWI", Arrays.asList("kiwi"), null));
        assertFalse(StringUtil.validateWord("PEAR", Arrays.asList("kiwi"), shared));
        assertTrue(StringUtil.validateWord("PLUM", Arrays.asList("kiwi"), shared));

        teamController.addTeam(new Team());
        // A new team alone is expected not to validate, and after two players are named it is
        // expected to validate.
        assertFalse(StringUtil.validateTeams());
        teamController.getTeam(0).updatePlayerName(0, "A");
        teamController.getTeam(0).updatePlayerName(1, "B");
        assertTrue(StringUtil.validateTeams());
    }
}
