/*
 * Shows one page of the rules, picking one of three layouts from the page index stored in the
 * fragment's arguments. The page index goes in through newInstance and is read back in
 * getResourceId, and a click on the credits button, where a page has one, opens CreditsActivity.
 */
package com.solbezo.greatestgame.fragment.rules;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.activity.rules.CreditsActivity;
import com.solbezo.greatestgame.fragment.BaseFragment;

public class RulesChildFragment extends BaseFragment {
    private static final String PAGE = "page";
    /**
     * The page index is kept in the arguments, so a recreated fragment shows the same page.
     */
    public static RulesChildFragment newInstance(int page) {
        RulesChildFragment fragment = new RulesChildFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Maps page 0 to rules_page_1, page 1 to rules_page_2 and page 2 to rules_page_3. Any other
     * index falls back to rules_page_1.
     */
    @Override
    public int getResourceId() {
        int resourceId = R.layout.rules_page_1;
        // getArguments is only non-null when the fragment was made through newInstance. Otherwise
        // this line throws a NullPointerException.
        switch (getArguments().getInt(PAGE)) {
            case 1:
                resourceId = R.layout.rules_page_2;
                break;
            case 2:
                resourceId = R.layout.rules_page_3;
                break;
            case 0:
            default:
                resourceId = R.layout.rules_page_1;
        }

        return resourceId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the view exists lets the credits click handler attach when this page's
        // layout has the button.
        ButterKnife.bind(this, view);

        return view;
    }

    @Nullable
    @OnClick(R.id.rules_show_credits)
    public void showCredits(View view) {
        // The Intent is built from the hosting activity that BaseFragment supplies, so this click
        // must happen while the fragment is attached.
        startActivity(new Intent(getBaseActivity(), CreditsActivity.class));
    }
}
