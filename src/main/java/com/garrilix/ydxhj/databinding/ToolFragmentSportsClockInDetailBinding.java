/*
 * Exposes the views of the tool_fragment_sports_clock_in_detail layout as public fields and holds
 * the ToolSportsClockInDetailViewModel that the layout binds to. A subclass implements
 * setViewModel and pushes the model's values into the views. Callers get an instance from an
 * inflate overload, which builds the view tree from the layout, or from bind, which wraps a view
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.view.CircularView;
import com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel;

public abstract class ToolFragmentSportsClockInDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpInterrupt;

  @NonNull
  public final ShapeTextView btnDone;

  @NonNull
  public final ShapeTextView btnInterrupt;

  @NonNull
  public final ShapeTextView btnStart;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until the subclass's setViewModel assigns it. The subclass reads it during a rebind and
   * again when a button is clicked.
   */
  @Bindable
  protected ToolSportsClockInDetailViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The view
   * arguments are the ones the subclass pulled from its bindings array.
   */
  protected ToolFragmentSportsClockInDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularView cvCalculateTime, FrameLayout flStatusBar, Group gpInterrupt,
      ShapeTextView btnDone, ShapeTextView btnInterrupt, ShapeTextView btnStart, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.gpInterrupt = gpInterrupt;
    this.btnDone = btnDone;
    this.btnInterrupt = btnInterrupt;
    this.btnStart = btnStart;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ToolSportsClockInDetailViewModel viewModel);

  @Nullable
  public ToolSportsClockInDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ToolFragmentSportsClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater adds the new view to root only when attachToRoot is true. Root may be null,
    // in which case the view gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportsClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSportsClockInDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_sports_clock_in_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportsClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportsClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ToolFragmentSportsClockInDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_sports_clock_in_detail, null, false, component);
  }

  public static ToolFragmentSportsClockInDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportsClockInDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to tool_fragment_sports_clock_in_detail.
    return (ToolFragmentSportsClockInDetailBinding)bind(component, view, R.layout.tool_fragment_sports_clock_in_detail);
  }
}
