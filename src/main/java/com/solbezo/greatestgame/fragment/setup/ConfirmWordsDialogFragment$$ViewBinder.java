/*
 * Binds the confirm-words dialog's list and next button to its fragment, and routes next and
 * cancel clicks through debouncing listeners to onNextClick and onCancelClick.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class ConfirmWordsDialogFragment$$ViewBinder<T extends ConfirmWordsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_list, "field 'mWordList'");
    target.mWordList = finder.castView(view, R.id.dialog_confirm_words_list, "field 'mWordList'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_next, "field 'mNext' and method 'onNextClick'");
    target.mNext = finder.castView(view, R.id.dialog_confirm_words_next, "field 'mNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    // The cancel view gets only a handler and no field, so unbind clears just the two fields.
    view = finder.findRequiredView(source, R.id.dialog_confirm_words_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWordList = null;
    target.mNext = null;
  }
}
