/*
 * Binds the confirm-words dialog. The word list and the next button go into its fields; clicks on
 * next reach onNextClick and clicks on cancel reach onCancelClick, each through a debouncing
 * listener. unbind clears the two fields.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class FirebaseConfirmWordsDialogFragment$$ViewBinder<T extends com.solbezo.greatestgame.fragment.setup.join.FirebaseConfirmWordsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_list, "field 'mWordList'");
    target.mWordList = finder.castView(view, R.id.dialog_confirm_words_list, "field 'mWordList'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_next, "field 'mNext' and method 'onNextClick'");
    target.mNext = finder.castView(view, R.id.dialog_confirm_words_next, "field 'mNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    // The cancel button is looked up only to attach its handler, so the dialog keeps no field for
    // it and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWordList = null;
    target.mNext = null;
  }
}
