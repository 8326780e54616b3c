/*
 * Keeps the shared list of teams and answers questions about them: team colors, scores, the leader
 * and player counts. GameController reads teams by index through getTeam. Anything that reorders
 * or removes entries therefore changes which team an index refers to. restart resets scores and
 * active players but keeps all teams and their players.
 */
package com.solbezo.greatestgame.controller;

import android.util.Log;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.model.Person;
import com.solbezo.greatestgame.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamController {

    private static final String TAG = "TeamController";

    private List<Team> teams;
    private static TeamController ourInstance = new TeamController();

    public static TeamController getInstance() {
        return ourInstance;
    }

    private TeamController() {
        teams = new ArrayList<>();
    }

    /**
     * Adds the teams as given, without the alternating colors that addTeam assigns.
     */
    public void addTeams(List<Team> teams) {
        this.teams.addAll(teams);
    }

    /**
     * Picks a color by list position. The first team (size 0) gets the primary color, the second
     * the accent, and the third the primary color again.
     */
    public void addTeam(Team team) {
        int color;
        if (teams.size() % 2 == 0) {
            color = R.color.colorPrimary;
        } else {
            color = R.color.colorAccent;
        }
        team.setColor(color);
        teams.add(team);
    }

    public void removeTeam(int teamNumber) {
        teams.remove(teamNumber);
    }

    public void removeTeam(Team team) {
        teams.remove(team);
    }

    public void removeAllTeams() {
        teams.clear();
    }

    public List<Team> getTeams() {
        return teams;
    }

    public Team getTeam(int teamNumber) {
        return teams.get(teamNumber);
    }

    public int getNumberTeams() {
        return teams.size();
    }

    /**
     * Sorts the shared list in place from highest score to lowest, so team indices point at
     * different teams after this call.
     */
    public String getScores() {
        String scores = "";
        Comparator<Team> comparator = new Comparator<Team>() {
            @Override
            public int compare(Team lhs, Team rhs) {
                // Comparing rhs to lhs, rather than lhs to rhs, gives descending order.
                return ((Integer) rhs.getScore()).compareTo(lhs.getScore());
            }
        };
        Collections.sort(teams, comparator);

        for (Team team : teams) {
            scores += team.getName() + ": " + team.getScore() + "\n";
        }
        return scores;
    }

    /**
     * Starts from a score of 0, so only a team scoring 0 or more can be picked. The <= lets a
     * later team win a tie: scores 5 and 5 pick the second team. An empty list gives null.
     */
    public Team getWinningTeam() {
        Team winningTeam = null;
        int score = 0;
        for (Team team : teams) {
            if (score <= team.getScore()) {
                score = team.getScore();
                winningTeam = team;
            }
        }
        return winningTeam;
    }

    /**
     * Collects every team whose score equals the leader's, the leader included.
     */
    public List<Team> getTiedFirstPlaceTeam() {
        List<Team> firstPlace = new ArrayList<Team>();
        Team firstPlaceTeam = getWinningTeam();
        for (Team team : teams) {
            if (team.getScore() == firstPlaceTeam.getScore()) {
                firstPlace.add(team);
            }
        }
        return firstPlace;
    }

    public void restart() {
        for (Team team : teams) {
            team.setScore(0);
            team.setActivePlayer(0);
        }
    }

    public void printTeams() {
        for (Team team : teams) {
            Log.d(TAG, team.getName()+" - Score: "+team.getScore());
            Log.d(TAG, "-------------------------------");
            for (Person person : team.getPlayers()) {
                Log.d(TAG, person.getName());
            }
            Log.d(TAG, "-------------------------------");
        }
    }

    /**
     * Counts the players by walking each team's player list.
     */
    public int getTotalPlayerCount() {
        int numberPlayers = 0;
        for (Team team : teams) {
            for (Person person : team.getPlayers()) {
                numberPlayers += 1;
            }
        }
        return numberPlayers;
    }

    /**
     * An IndexOutOfBoundsException from either lookup gives null instead of an exception;
     * teams.get throws it when the team index is out of range.
     */
    public Person getPlayerForIndex(int teamIndex, int playerIndex) {
        Person person = null;
        try {
            person = teams.get(teamIndex).getPlayerForIndex(playerIndex);
        } catch (IndexOutOfBoundsException e) {

        }
        return person;
    }


}
