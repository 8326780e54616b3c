/*
 * Home screen with four buttons that each start another activity: settings, rules, and the setup
 * screen for a new game. The join button opens the same setup screen with a join extra. The layout
 * comes from getResourceId, and the view binder attaches the field and the click handlers.
 */
package com.solbezo.greatestgame.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.activity.rules.RulesActivity;
import com.solbezo.greatestgame.activity.settings.SettingsActivity;
import com.solbezo.greatestgame.activity.setup.SetupActivity;
import com.solbezo.greatestgame.util.NetworkUtil;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.home_join_game)
    Button joinGame;

    @Override
    public int getResourceId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the join button shows or hides as connectivity changes
        // while the user is on another screen. GONE also frees the button's layout space.
        joinGame.setVisibility(NetworkUtil.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.home_settings)
    public void onSettingClick(View view) {
        startActivity(new Intent(getBaseActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.home_new_game)
    public void onNewGame(View view) {
        // Same destination as onJoinClick, but without the join extra.
        startActivity(new Intent(getBaseActivity(), SetupActivity.class));
    }

    @OnClick(R.id.home_join_game)
    public void onJoinClick(View view) {
        Intent intent = new Intent(getBaseActivity(), SetupActivity.class);
        // The setup screen reads this extra to choose the join flow.
        intent.putExtra(SetupActivity.JOIN_GAME, true);
        startActivity(intent);
    }

    @OnClick(R.id.home_rules)
    public void onRulesClick(View view) {
        startActivity(new Intent(getBaseActivity(), RulesActivity.class));
    }
}
