/*
 * Binds the game screen's views to GameFragment. Each of twelve ids is looked up in the source and
 * stored in its matching field. Three of them also get click listeners: next-word, skip and
 * play-pause, which forward to onNextWordClick, onSkipWordClick and onPlayPauseClick. unbind nulls
 * all twelve fields.
 */
package com.solbezo.greatestgame.fragment.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solbezo.greatestgame.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_word, "field 'mWord'");
    // castView converts the found view to the field's declared type. A layout view of another type
    // is rejected, and this description appears in the message.
    target.mWord = finder.castView(view, R.id.game_word, "field 'mWord'");
    view = finder.findRequiredView(source, R.id.game_time_left, "field 'mTimeLeft'");
    target.mTimeLeft = finder.castView(view, R.id.game_time_left, "field 'mTimeLeft'");
    view = finder.findRequiredView(source, R.id.game_current_level, "field 'mCurrentLevel'");
    target.mCurrentLevel = finder.castView(view, R.id.game_current_level, "field 'mCurrentLevel'");
    view = finder.findRequiredView(source, R.id.game_current_player, "field 'mCurrentPlayer'");
    target.mCurrentPlayer = finder.castView(view, R.id.game_current_player, "field 'mCurrentPlayer'");
    view = finder.findRequiredView(source, R.id.game_current_explanation, "field 'mCurrentExplanation'");
    target.mCurrentExplanation = finder.castView(view, R.id.game_current_explanation, "field 'mCurrentExplanation'");
    view = finder.findRequiredView(source, R.id.game_play_pause_label, "field 'mPlayPauseLabel'");
    target.mPlayPauseLabel = finder.castView(view, R.id.game_play_pause_label, "field 'mPlayPauseLabel'");
    view = finder.findRequiredView(source, R.id.game_current_team_score, "field 'mCurrentTeamScore'");
    target.mCurrentTeamScore = finder.castView(view, R.id.game_current_team_score, "field 'mCurrentTeamScore'");
    view = finder.findRequiredView(source, R.id.game_next_word, "field 'mNextWordButton' and method 'onNextWordClick'");
    target.mNextWordButton = finder.castView(view, R.id.game_next_word, "field 'mNextWordButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextWordClick(view);
      }
    });
    // The timer icon id fills mPlayPauseTicker and the play icon id fills mPlayPauseIcon; the
    // field names do not match the ids.
    view = finder.findRequiredView(source, R.id.game_timer_icon, "field 'mPlayPauseTicker'");
    target.mPlayPauseTicker = finder.castView(view, R.id.game_timer_icon, "field 'mPlayPauseTicker'");
    view = finder.findRequiredView(source, R.id.game_play_icon, "field 'mPlayPauseIcon'");
    target.mPlayPauseIcon = finder.castView(view, R.id.game_play_icon, "field 'mPlayPauseIcon'");
    view = finder.findRequiredView(source, R.id.game_skip_button, "field 'mSkipWord' and method 'onSkipWordClick'");
    target.mSkipWord = finder.castView(view, R.id.game_skip_button, "field 'mSkipWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkipWordClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.game_play_pause, "field 'mPlayPause' and method 'onPlayPauseClick'");
    // Stored without a cast, because the field is a plain View and accepts any view type.
    target.mPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayPauseClick(view);
      }
    });
  }

  /**
   * Clears every field so the fragment holds no views after unbinding. The click listeners stay on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.mWord = null;
    target.mTimeLeft = null;
    target.mCurrentLevel = null;
    target.mCurrentPlayer = null;
    target.mCurrentExplanation = null;
    target.mPlayPauseLabel = null;
    target.mCurrentTeamScore = null;
    target.mNextWordButton = null;
    target.mPlayPauseTicker = null;
    target.mPlayPauseIcon = null;
    target.mSkipWord = null;
    target.mPlayPause = null;
  }
}
