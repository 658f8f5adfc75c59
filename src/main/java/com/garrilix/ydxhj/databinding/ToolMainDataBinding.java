/*
 * Exposes rootLayout, tvDataOne and tvDataTwo of the tool_main_data layout and holds the
 * ToolMainViewModel bound to it. A subclass implements setViewModel and the binding logic.
 * Instances come from the inflate overloads or from bind on a view that is already inflated;
 * overloads without a component argument pass DataBindingUtil's default.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.viewmodel.ToolMainViewModel;

public abstract class ToolMainDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDataOne;

  @NonNull
  public final TextView tvDataTwo;

  /**
   * Protected so the subclass that implements setViewModel can store and read it. It is null until
   * assigned.
   */
  @Bindable
  protected ToolMainViewModel viewModel;

  /**
   * Views arrive in the order the subclass reads them from its bindings array. _localFieldCount is
   * the number of observed fields.
   */
  protected ToolMainDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline gl, ShapeView shapeView, TextView tvImage,
      TextView tvDataOne, TextView tvText, TextView tvDataTwo, TextView tvTime, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvDataOne = tvDataOne;
    this.tvDataTwo = tvDataTwo;
  }

  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  @NonNull
  public static ToolMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new view to root only when attachToRoot is true. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolMainDataBinding>inflateInternal(inflater, R.layout.tool_main_data, root, attachToRoot, component);
  }

  @NonNull
  public static ToolMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ToolMainDataBinding>inflateInternal(inflater, R.layout.tool_main_data, null, false, component);
  }

  public static ToolMainDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolMainDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to tool_main_data.
    return (ToolMainDataBinding)bind(component, view, R.layout.tool_main_data);
  }
}
