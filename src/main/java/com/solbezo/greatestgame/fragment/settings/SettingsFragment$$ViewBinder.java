/*
 * Connects SettingsFragment to its layout. bind looks up the three number fields and the reset and
 * save buttons in source, casts each field view to the target's declared type, and sends button
 * clicks to the fragment's handlers. unbind clears the three field references again.
 */
package com.solbezo.greatestgame.fragment.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description in its message when its id is
   * missing, so a layout lacking any of these five ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_words_player, "field 'mWordPerPlayer'");
    target.mWordPerPlayer = finder.castView(view, R.id.settings_words_player, "field 'mWordPerPlayer'");
    view = finder.findRequiredView(source, R.id.settings_seconds_round, "field 'mSecondsPerRound'");
    target.mSecondsPerRound = finder.castView(view, R.id.settings_seconds_round, "field 'mSecondsPerRound'");
    view = finder.findRequiredView(source, R.id.settings_skip_penalty, "field 'mSkipPenalty'");
    target.mSkipPenalty = finder.castView(view, R.id.settings_skip_penalty, "field 'mSkipPenalty'");
    view = finder.findRequiredView(source, R.id.settings_reset, "method 'onResetClick'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap on reset or save runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onResetClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_save, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSaveClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the button views.
   */
  @Override public void unbind(T target) {
    target.mWordPerPlayer = null;
    target.mSecondsPerRound = null;
    target.mSkipPenalty = null;
  }
}
