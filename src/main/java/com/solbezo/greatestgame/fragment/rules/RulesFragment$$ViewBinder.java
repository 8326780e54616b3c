/*
 * Binds RulesFragment's pager field to the R.id.pager view in its layout and clears that field
 * again in unbind. findRequiredView fails, naming mPager, if the layout has no such view.
 */
package com.solbezo.greatestgame.fragment.rules;

import android.view.View;

import butterknife.ButterKnife;

import com.solbezo.greatestgame.R;

public class RulesFragment$$ViewBinder<T extends RulesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
  }
}
