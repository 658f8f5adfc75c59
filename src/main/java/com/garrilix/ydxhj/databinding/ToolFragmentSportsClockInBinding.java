/*
 * Holds final, non-null references to the layout's two identified views, a FrameLayout and a
 * RecyclerView. The constructor sets them once, and its implementation calls it after finding both
 * views by id.
 */
package com.garrilix.ydxhj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for tool_fragment_sports_clock_in, the grid of sports events.
 */
public abstract class ToolFragmentSportsClockInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observed fields the layout binds.
   */
  protected ToolFragmentSportsClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.rvList = rvList;
  }
}
