/*
 * Wires the optional credits button of a rules page to RulesChildFragment.showCredits. Only pages
 * whose layout contains that id get the listener, and unbind has nothing to clear because no
 * fields are bound.
 */
package com.solbezo.greatestgame.fragment.rules;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class RulesChildFragment$$ViewBinder<T extends RulesChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the page's layout lacks the credits button, and the null
    // check below then skips wiring the listener.
    view = finder.findOptionalView(source, R.id.rules_show_credits, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showCredits(p0);
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
  }
}
