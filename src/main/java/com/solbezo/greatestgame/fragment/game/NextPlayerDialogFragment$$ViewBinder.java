/*
 * Connects NextPlayerDialogFragment to the views of its inflated layout through ButterKnife's
 * Finder. bind stores the done button in mButton, routes that button's clicks to onOkClick, and
 * then stores the text view that shows the player's name. unbind clears both fields.
 */
package com.solbezo.greatestgame.fragment.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class NextPlayerDialogFragment$$ViewBinder<T extends NextPlayerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the affected field and method in that error.
    view = finder.findRequiredView(source, R.id.game_next_person_done, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.game_next_person_done, "field 'mButton'");
    // The debouncing listener ignores rapid repeated clicks, so one tap gives a single onOkClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.game_next_person_name, "field 'mPersonName'");
    target.mPersonName = finder.castView(view, R.id.game_next_person_name, "field 'mPersonName'");
  }

  @Override
  public void unbind(T target) {
    target.mButton = null;
    target.mPersonName = null;
  }
}
