/*
 * Wires the home screen layout to HomeFragment. bind looks up four views by id in the given source
 * and stores the join button in the fragment's joinGame field. It gives each of the four views a
 * click listener that forwards to the matching fragment method. unbind clears that one stored
 * field, so the fragment no longer holds the view.
 */
package com.solbezo.greatestgame.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects an id missing from the layout, and its message names the field and
    // method involved, so all four ids must exist.
    view = finder.findRequiredView(source, R.id.home_join_game, "field 'joinGame' and method 'onJoinClick'");
    target.joinGame = finder.castView(view, R.id.home_join_game, "field 'joinGame'");
    // The debouncing listener keeps rapid repeat taps from each reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onJoinClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_settings, "method 'onSettingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSettingClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_new_game, "method 'onNewGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNewGame(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_rules, "method 'onRulesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRulesClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.joinGame = null;
  }
}
