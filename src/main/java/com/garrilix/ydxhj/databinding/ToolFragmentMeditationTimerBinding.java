/*
 * Holds final, non-null references to the timer screen's ten identified views, set once by the
 * constructor. Its implementation calls that constructor with the views it found by id. The layout
 * binds no variables, so code reaches the views only through these fields.
 */
package com.garrilix.ydxhj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.garrilix.ydxhj.view.CircularProgressView;
import com.hjq.bar.TitleBar;

/**
 * View references for tool_fragment_meditation_timer, the meditation timer with its music controls.
 */
public abstract class ToolFragmentMeditationTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as the app's CircularProgressView, so the layout must use that class at this id or the
   * implementation's cast fails.
   */
  @NonNull
  public final CircularProgressView circleCenter;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final ImageView ivPause;

  /**
   * Typed as a TextView, not an ImageView, so image setters are not available on it without a
   * cast.
   */
  @NonNull
  public final TextView ivNext;

  @NonNull
  public final TextView btnStartMeditation;

  @NonNull
  public final TextView btnPause;

  @NonNull
  public final TextView btnEarlyTermination;

  /**
   * Parameter order must match the implementation's casts, which pass slots 1 to 10 in this same
   * order.
   */
  protected ToolFragmentMeditationTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TitleBar titleBar, CircularProgressView circleCenter, TextView tvCountDown, TextView tvSong, ImageView ivPause, TextView ivNext, TextView btnStartMeditation, TextView btnPause, TextView btnEarlyTermination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.titleBar = titleBar;
    this.circleCenter = circleCenter;
    this.tvCountDown = tvCountDown;
    this.tvSong = tvSong;
    this.ivPause = ivPause;
    this.ivNext = ivNext;
    this.btnStartMeditation = btnStartMeditation;
    this.btnPause = btnPause;
    this.btnEarlyTermination = btnEarlyTermination;
  }
}
