/*
 * Holds the layout's one identified view, a RecyclerView. The implementation finds it by id and
 * passes it to the constructor; the reference is final and never null.
 */
package com.garrilix.ydxhj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for tool_fragment_meditation, the list of meditation sessions.
 */
public abstract class ToolFragmentMeditationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ToolFragmentMeditationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
