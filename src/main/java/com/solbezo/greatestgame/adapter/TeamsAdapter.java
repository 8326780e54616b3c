/*
 * Binds one row per team held by the TeamController singleton, numbers the rows from 1, paints
 * each row in its team's colour resource and gives it one EditText per player. Typing in a field
 * writes the name straight into that team through updatePlayerName, so the teams hold the entered
 * names and the adapter holds none. The row count is read from the controller on every query, so
 * callers must notify the adapter when teams are added or removed.
 */
package com.solbezo.greatestgame.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.model.Team;

/**
 * One row per team of TeamController, in the team's colour, with a name field per player.
 */
public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

    private Context context;

    public TeamsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(context).inflate(R.layout.item_team, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        // The adapter position is used directly as the controller's team index, so position 0 is
        // the first team added.
        final Team team = TeamController.getInstance().getTeam(position);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, team.getColor()));
        // Shown numbers are one-based, so position 0 appears as team 1.
        holder.name.setText(context.getString(R.string.add_teams_team, position + 1));
        // The fields are built anew on each bind, so no field writes into a team it no longer shows.
        holder.players.removeAllViews();
        // The number of fields follows the team's player list at bind time; players added later
        // show only after the row is bound again.
        for (int i = 0; i < team.getPlayers().size(); i++) {
            // The loop variable is copied because i changes on each pass, and the anonymous
            // watcher can capture only a variable that never changes. Each watcher needs its own
            // player index.
            final int index = i;
            EditText playerName = new EditText(context);
            playerName.setHint(context.getString(R.string.add_teams_player, i + 1));
            // setText runs before the watcher is attached, so filling the field from the model
            // does not write the same name back.
            playerName.setText(team.getPlayers().get(i).getName());
            playerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit updates the player at this index, so an emptied field stores an
                    // empty name rather than keeping the old one.
                    team.updatePlayerName(index, s.toString());
                }
            });
            holder.players.addView(playerName);
        }
    }

    @Override
    public int getItemCount() {
        return TeamController.getInstance().getNumberTeams();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout players;

        TeamViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.team_name);
            players = (LinearLayout) itemView.findViewById(R.id.team_players);
        }
    }
}
