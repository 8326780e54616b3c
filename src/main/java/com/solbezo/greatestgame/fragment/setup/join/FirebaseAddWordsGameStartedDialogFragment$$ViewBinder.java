/*
 * Binds the game-started dialog: its done button goes into mButton, and clicks reach onOkClick
 * through a debouncing listener. unbind releases the button reference.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class FirebaseAddWordsGameStartedDialogFragment$$ViewBinder<T extends com.solbezo.greatestgame.fragment.setup.join.FirebaseAddWordsGameStartedDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without firebase_add_words_done makes binding fail with
    // this description.
    view = finder.findRequiredView(source, R.id.firebase_add_words_done, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.firebase_add_words_done, "field 'mButton'");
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
