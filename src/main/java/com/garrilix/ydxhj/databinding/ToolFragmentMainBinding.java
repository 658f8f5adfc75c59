/*
 * Typed binding for the tool_fragment_main layout that exposes the placeholder and divider views,
 * the type label text view, and two nested bindings for the chart and data sections. It also holds
 * a bindable ToolMainViewModel. Every inflate and bind overload resolves to that layout id and
 * returns the subclass that implements setViewModel.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.viewmodel.ToolMainViewModel;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  /**
   * A binding of its own for the chart section, so the chart's views are reached through this
   * object.
   */
  @NonNull
  public final ToolMainChartBinding chartLayout;

  @NonNull
  public final ToolMainDataBinding dataLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  /**
   * Stored by setViewModel for the subclass's bindings; this class offers no getter for it.
   */
  @Bindable
  protected ToolMainViewModel viewModel;

  /**
   * Only the views with public fields are kept, and the tvTypeLabel argument is stored as
   * labelView.
   */
  protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, ToolMainChartBinding chartLayout, ToolMainDataBinding dataLayout,
      View dividerView, ShapeLinearLayout llTypeLayout, TextView tvTypeLabel, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.chartLayout = chartLayout;
    this.dataLayout = dataLayout;
    this.dividerView = dividerView;
    this.labelView = tvTypeLabel;
  }

  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, null, false, component);
  }

  public static ToolFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of tool_fragment_main for the cast to this binding to hold.
    return (ToolFragmentMainBinding)bind(component, view, R.layout.tool_fragment_main);
  }
}
