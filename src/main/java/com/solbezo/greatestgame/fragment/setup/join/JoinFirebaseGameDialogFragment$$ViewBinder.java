/*
 * Connects JoinFirebaseGameDialogFragment's code entry and progress views to its fields, and its
 * join button to onNextClick. bind finds each required view by id in the source and casts it into
 * the target field. unbind nulls those two fields so the fragment no longer holds views after its
 * layout is gone.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;
import com.solbezo.greatestgame.view.SegmentedCode;

public class JoinFirebaseGameDialogFragment$$ViewBinder<T extends JoinFirebaseGameDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.join_bluetooth_code, "field 'mJoinCode'");
        target.mJoinCode = finder.castView(view, R.id.join_bluetooth_code, "field 'mJoinCode'");
        view = finder.findRequiredView(source, R.id.join_bluetooth_progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.join_bluetooth_progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.join_firebase_join_button, "method 'onNextClick'");
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
        // starts at most one database lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mJoinCode = null;
        target.mProgress = null;
    }
}
