/*
 * Binds the game-starting dialog's done button. It finds the button in the inflated view, stores
 * it in the fragment's mButton and sends its clicks to onOkClick through a debouncing listener;
 * unbind clears the field again.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class GameStartingDialogFragment$$ViewBinder<T extends com.solbezo.greatestgame.fragment.setup.GameStartingDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.game_starting_done, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.game_starting_done, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mButton = null;
  }
}
