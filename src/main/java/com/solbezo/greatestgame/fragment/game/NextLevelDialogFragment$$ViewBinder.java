/*
 * Connects NextLevelDialogFragment to the views of its inflated layout through ButterKnife's
 * Finder. bind stores the done button in mButton, routes that button's clicks to onOkClick, and
 * then stores the explanation text view. unbind clears both fields so the target no longer holds
 * the views.
 */
package com.solbezo.greatestgame.fragment.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class NextLevelDialogFragment$$ViewBinder<T extends NextLevelDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.game_next_level_done, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.game_next_level_done, "field 'mButton'");
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls onOkClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.game_next_level_explanation, "field 'mExplanation'");
    target.mExplanation = finder.castView(view, R.id.game_next_level_explanation, "field 'mExplanation'");
  }

  @Override
  public void unbind(T target) {
    target.mButton = null;
    target.mExplanation = null;
  }
}
