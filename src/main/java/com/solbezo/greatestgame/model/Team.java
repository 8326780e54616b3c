/*
 * Tracks one team's players, score, color resource and whose turn it is. A new team starts with
 * two unnamed players and the primary color. activePlayer is an index into players that nextPlayer
 * advances and wraps, so turns cycle in list order.
 */
package com.solbezo.greatestgame.model;

import com.solbezo.greatestgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Model used to keep track of team values
 */
public class Team {

    private List<Person> players = new ArrayList<>();
    private int score;
    private int color;
    private int activePlayer;

    public Team() {
        for (int i = 0; i < 2; i++) {
            players.add(new Person(""));
        }
        // Stores a color resource id, not a resolved color value.
        color = R.color.colorPrimary;
    }

    public void updatePlayerName(int index, String name) {
        players.get(index).setName(name);
    }

    public void addPoint() {
        score++;
    }

    public void removePoint() {
        // removePoint never takes the score below zero, though setScore can still assign any
        // value.
        if (score > 0) {
            score--;
        }
    }

    public void nextPlayer() {
        activePlayer += 1;
        // With three players the index goes 0, 1, 2 and then wraps back to 0.
        if ((activePlayer) > (players.size() - 1)) {
            activePlayer = 0;
        }
    }

    public Person getActivePlayer() {
        return players.get(activePlayer);
    }

    /**
     * No range check here; an index outside players makes getActivePlayer throw
     * IndexOutOfBoundsException.
     */
    public void setActivePlayer(int activePlayer) {
        this.activePlayer = activePlayer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getName() {
        // Built from the first player's name: a first player named X gives "X & co", and an
        // unnamed one gives " & co".
        return players.get(0).getName() + " & co";
    }

    public List<Person> getPlayers() {
        return players;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void addPlayer(Person person) {
        players.add(person);
    }

    public void removePlayer() {
        // Removes the last player; on an empty list remove(-1) throws IndexOutOfBoundsException.
        players.remove(players.size() - 1);
    }

    public Person getPlayerForIndex(int index) {
        Person person = null;
        try {
            person = players.get(index);
        } catch (IndexOutOfBoundsException e) {
            // Out of range index returns null
        }
        return person;
    }
}
