/*
 * Binds the join-code text and the done button of the game-code dialog, with a debounced click on
 * the button calling onOkClick; unbind clears both fields.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class FirebaseGameCodeDialogFragment$$ViewBinder<T extends FirebaseGameCodeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_code_display, "field 'mJoinCodeText'");
    target.mJoinCodeText = finder.castView(view, R.id.join_code_display, "field 'mJoinCodeText'");
    // onOkClick takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.firebase_add_words_done, "field 'mButton' and method 'onOkClick'");
    target.mButton = finder.castView(view, R.id.firebase_add_words_done, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mJoinCodeText = null;
    target.mButton = null;
  }
}
