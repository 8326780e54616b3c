/*
 * Gives fragments a common view setup. Each subclass names its layout, which is inflated without
 * attaching it to the container and then bound by ButterKnife. The binding is released in
 * onDestroyView, so bound fields must not be used after the view is destroyed.
 */
package com.solbezo.greatestgame.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solbezo.greatestgame.activity.BaseActivity;

/**
 * Inflates the layout given by getResourceId and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getResourceId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResourceId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity. The method
     * returns null while the fragment is detached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
