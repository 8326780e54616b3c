/*
 * Hooks the hint dialog's confirm button to onYesClick. No view is stored in a field, so unbind
 * has nothing to clear.
 */
package com.solbezo.greatestgame.fragment.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class HintSectionDialog$$ViewBinder<T extends HintSectionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_got_it, "method 'onYesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
