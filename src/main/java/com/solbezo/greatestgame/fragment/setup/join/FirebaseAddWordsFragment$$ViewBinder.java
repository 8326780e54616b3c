/*
 * Wires seven views of the add-words screen into the fragment's fields: the game code, the heading
 * and sub-heading, the word input, the add button, the word list and the progress bar. Only the
 * add button gets a click handler, which passes the clicked view to onAddClick; unbind nulls every
 * field.
 */
package com.solbezo.greatestgame.fragment.setup.join;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class FirebaseAddWordsFragment$$ViewBinder<T extends com.solbezo.greatestgame.fragment.setup.join.FirebaseAddWordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id makes binding fail with a message that names the
    // field.
    view = finder.findRequiredView(source, R.id.firebase_add_words_code, "field 'mFirebaseCode'");
    target.mFirebaseCode = finder.castView(view, R.id.firebase_add_words_code, "field 'mFirebaseCode'");
    view = finder.findRequiredView(source, R.id.add_words_heading, "field 'mAddWordsHeading'");
    target.mAddWordsHeading = finder.castView(view, R.id.add_words_heading, "field 'mAddWordsHeading'");
    view = finder.findRequiredView(source, R.id.add_words_sub_heading, "field 'mAddWordsSubHeading'");
    target.mAddWordsSubHeading = finder.castView(view, R.id.add_words_sub_heading, "field 'mAddWordsSubHeading'");
    view = finder.findRequiredView(source, R.id.add_words_word, "field 'mAddWordEdit'");
    target.mAddWordEdit = finder.castView(view, R.id.add_words_word, "field 'mAddWordEdit'");
    view = finder.findRequiredView(source, R.id.add_words_add, "field 'mAddWord' and method 'onAddClick'");
    target.mAddWord = finder.castView(view, R.id.add_words_add, "field 'mAddWord'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onAddClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_words_list, "field 'mWordsRecycler'");
    target.mWordsRecycler = finder.castView(view, R.id.add_words_list, "field 'mWordsRecycler'");
    view = finder.findRequiredView(source, R.id.words_progress, "field 'mWordsProgress'");
    target.mWordsProgress = finder.castView(view, R.id.words_progress, "field 'mWordsProgress'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the fragment's view is gone.
    target.mFirebaseCode = null;
    target.mAddWordsHeading = null;
    target.mAddWordsSubHeading = null;
    target.mAddWordEdit = null;
    target.mAddWord = null;
    target.mWordsRecycler = null;
    target.mWordsProgress = null;
  }
}
