/*
 * First setup step: the user edits a list of teams kept through the TeamController singleton, then
 * moves on to adding words. onCreateView empties the BowlController bowls, wires the RecyclerView
 * to a TeamsAdapter, and adds starting teams when fewer than two exist. The menu item appends a
 * team. onNext validates the team names before replacing the content with AddWordsFragment. The
 * adapter is notified after each change made through the controller so the list redraws.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.adapter.TeamsAdapter;
import com.solbezo.greatestgame.controller.BowlController;
import com.solbezo.greatestgame.controller.TeamController;
import com.solbezo.greatestgame.fragment.BaseFragment;
import com.solbezo.greatestgame.model.Team;
import com.solbezo.greatestgame.util.CustomSnackBar;
import com.solbezo.greatestgame.util.StringUtil;
import com.solbezo.greatestgame.util.ViewUtil;

public class AddTeamsFragment extends BaseFragment {

    @Bind(R.id.add_teams_recycler_view) RecyclerView mTeamsRecycler;
    /**
     * Told about every change made through teamController so the RecyclerView redraws the affected
     * rows.
     */
    TeamsAdapter mTeamsAdapter;
    TeamController teamController;

    @Override
    public int getResourceId() {
        return R.layout.fragment_teams;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, keeping the
        // focused name field visible without re-laying out the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        getBaseActivity().setTitle("Add Teams");
        setHasOptionsMenu(true);
        // Runs on every creation of this view, including when Back returns from the words step, so
        // the bowls are emptied each time team setup is shown.
        BowlController.getInstance().emptyBowls();
        teamController = TeamController.getInstance();
        mTeamsAdapter = new TeamsAdapter(getBaseActivity());
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // inserting a team does not force a full relayout.
        mTeamsRecycler.setHasFixedSize(true);

        mTeamsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTeamsRecycler.setAdapter(mTeamsAdapter);
        // Existing teams in the controller are kept, so coming back shows them. When fewer than
        // two exist, two new teams are added to whatever is there; for example, 0 teams becomes 2.
        if (teamController.getNumberTeams() < 2) {
            initStartingTeams();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_teams, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for items this switch handles and is replaced by the superclass result for
        // any other item.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.add_team:
                teamController.addTeam(new Team());
                // The new team is the last item; with 2 teams it becomes 3 and index 2 is passed.
                mTeamsAdapter.notifyItemInserted(mTeamsAdapter.getItemCount() - 1);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void initStartingTeams() {
        teamController.addTeam(new Team());
        teamController.addTeam(new Team());
        // A full refresh is used because two items were added at once.
        mTeamsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.add_teams_next)
    public void onNext(View view) {
        // If validation fails, no navigation happens and the error snackbar is shown instead.
        if (StringUtil.validateTeams()) {
            teamController.printTeams();
            ViewUtil.hideKeyboard(getBaseActivity(), view);
            // replace swaps the fragment in the content container under the tag padding_menu.
            // addToBackStack lets Back return here, which rebuilds this view through onCreateView.
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content,
                            new AddWordsFragment(),
                            "padding_menu")
                    .addToBackStack(null)
                    .commit();
        } else {
            CustomSnackBar.make(view, R.string.add_teams_error_names, Snackbar.LENGTH_LONG).show();
        }
    }

}
