/*
 * Connects the views of an AddWordsFragment layout to the fragment's fields and click handlers,
 * and later clears those fields. bind looks up each id in the source through the finder, casts the
 * view to the field's type and stores it on the target. For the add button and the random-word
 * view it also installs a DebouncingOnClickListener that forwards the click to the matching
 * fragment method. unbind nulls the eight view fields so the target no longer refers to views from
 * a layout that is gone, while the click listeners stay on the views themselves.
 */
package com.solbezo.greatestgame.fragment.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class AddWordsFragment$$ViewBinder<T extends AddWordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.firebase_add_words_code, "field 'mFirebaseCode'");
    target.mFirebaseCode = finder.castView(view, R.id.firebase_add_words_code, "field 'mFirebaseCode'");
    view = finder.findRequiredView(source, R.id.add_words_heading, "field 'mAddWordsHeading'");
    target.mAddWordsHeading = finder.castView(view, R.id.add_words_heading, "field 'mAddWordsHeading'");
    view = finder.findRequiredView(source, R.id.add_words_sub_heading, "field 'mAddWordsSubHeading'");
    target.mAddWordsSubHeading = finder.castView(view, R.id.add_words_sub_heading, "field 'mAddWordsSubHeading'");
    view = finder.findRequiredView(source, R.id.add_words_word, "field 'mAddWordEdit'");
    target.mAddWordEdit = finder.castView(view, R.id.add_words_word, "field 'mAddWordEdit'");
    view = finder.findRequiredView(source, R.id.add_words_list, "field 'mWordsRecycler'");
    target.mWordsRecycler = finder.castView(view, R.id.add_words_list, "field 'mWordsRecycler'");
    // The add button is both kept as a field and given a click handler, so this one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.add_words_add, "field 'mAddWord' and method 'onAddClick'");
    target.mAddWord = finder.castView(view, R.id.add_words_add, "field 'mAddWord'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap runs onAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.words_progress, "field 'mWordsProgress'");
    target.mWordsProgress = finder.castView(view, R.id.words_progress, "field 'mWordsProgress'");
    view = finder.findRequiredView(source, R.id.add_words_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.add_words_container, "field 'mScrollContainer'");
    // The random-word view is looked up only to attach its handler and no field keeps it, which is
    // why unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.randomWord, "method 'onAddRandomWordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddRandomWordClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFirebaseCode = null;
    target.mAddWordsHeading = null;
    target.mAddWordsSubHeading = null;
    target.mAddWordEdit = null;
    target.mWordsRecycler = null;
    target.mAddWord = null;
    target.mWordsProgress = null;
    target.mScrollContainer = null;
  }
}
