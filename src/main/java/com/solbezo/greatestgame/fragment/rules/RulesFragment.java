/*
 * Shows the rules as three swipeable pages. onCreateView binds the pager, sets the activity title
 * and menu, and attaches an adapter that creates a RulesChildFragment for each position. Each
 * page's layout is chosen by RulesChildFragment from the index passed in.
 */
package com.solbezo.greatestgame.fragment.rules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.fragment.BaseFragment;

public class RulesFragment extends BaseFragment {
    /**
     * Rebuilt in every onCreateView, so each new view gets its own adapter over the child fragment
     * manager.
     */
    PagerAdapter mPagerAdapter;
    @Bind(R.id.pager)
    public ViewPager mPager;

    @Override
    public int getResourceId() {
        return R.layout.fragment_rules;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu below.
        getBaseActivity().setTitle("Rules");
        setHasOptionsMenu(true);

        // The child fragment manager nests the page fragments inside this fragment, so they follow
        // its lifecycle and not the activity's.
        mPagerAdapter = new RulesPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.padding_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * A FragmentStatePagerAdapter may destroy pages that are off screen and save their state. A
     * page comes back through getItem, with its index restored from the arguments.
     */
    private class RulesPagerAdapter extends FragmentStatePagerAdapter {
        public RulesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return RulesChildFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Three pages, positions 0 to 2, matching the three layouts that
            // RulesChildFragment.getResourceId selects.
            return 3;
        }
    }

}
