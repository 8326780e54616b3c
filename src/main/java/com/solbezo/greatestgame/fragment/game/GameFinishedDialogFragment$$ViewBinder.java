/*
 * Attaches the game-over dialog's views. The OK button goes into mButton with a click listener
 * that calls onOkClick, and the scores text goes into mScores. unbind nulls both fields. The
 * button is looked up first, so a layout without it fails before the scores view is reached.
 */
package com.solbezo.greatestgame.fragment.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class GameFinishedDialogFragment$$ViewBinder<T extends GameFinishedDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_finished_button, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.game_finished_button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.game_finished_scores, "field 'mScores'");
    target.mScores = finder.castView(view, R.id.game_finished_scores, "field 'mScores'");
  }

  @Override
  public void unbind(T target) {
    target.mButton = null;
    target.mScores = null;
  }
}
