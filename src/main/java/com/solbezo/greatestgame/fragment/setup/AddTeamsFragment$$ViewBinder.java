/*
 * Connects AddTeamsFragment to its layout. bind finds the teams RecyclerView, stores it in the
 * target, and sends debounced clicks on the next button to onNext. unbind clears only the
 * RecyclerView reference and leaves the click listener on the button.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class AddTeamsFragment$$ViewBinder<T extends AddTeamsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.add_teams_recycler_view, "field 'mTeamsRecycler'");
    target.mTeamsRecycler = finder.castView(view, R.id.add_teams_recycler_view, "field 'mTeamsRecycler'");
    view = finder.findRequiredView(source, R.id.add_teams_next, "method 'onNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNext(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTeamsRecycler = null;
  }
}
