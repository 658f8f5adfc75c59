/*
 * Exposes chartView, rootLayout and the two option text views of the tool_main_chart layout. It
 * also holds the ToggleHandler that receives option clicks. The subclass implements setViewModel
 * and setClickProxy and turns clicks on the options into ToggleHandler calls. Instances come from
 * the inflate overloads, which build the view tree from the layout, or from bind, which wraps a
 * view that is already inflated.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.fragment.ToolMainFragment;
import com.garrilix.ydxhj.view.DoubleLineChatView;
import com.garrilix.ydxhj.viewmodel.ToolMainViewModel;

public abstract class ToolMainChartBinding extends ViewDataBinding {
  @NonNull
  public final DoubleLineChatView chartView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvOptionTwo;

  @NonNull
  public final TextView tvOptionOne;

  /**
   * The subclass reads this at the moment an option is clicked. While it is null, clicks do
   * nothing.
   */
  @Bindable
  protected ToolMainFragment.ToggleHandler clickProxy;

  /**
   * Views arrive in the order the subclass reads them from its bindings array. _localFieldCount is
   * the number of observed fields.
   */
  protected ToolMainChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubleLineChatView chartView, ConstraintLayout rootLayout, TextView tvOptionTwo,
      TextView tvTitle, TextView tvOptionOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.rootLayout = rootLayout;
    this.tvOptionTwo = tvOptionTwo;
    this.tvOptionOne = tvOptionOne;
  }

  /**
   * Receives the layout's viewModel variable.
   */
  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  public abstract void setClickProxy(@Nullable ToolMainFragment.ToggleHandler clickProxy);

  @NonNull
  public static ToolMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to inflateInternal as the binding component. The public overloads pass
    // DataBindingUtil's default.
    return ViewDataBinding.<ToolMainChartBinding>inflateInternal(inflater, R.layout.tool_main_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ToolMainChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller adds the root view to a container.
    return ViewDataBinding.<ToolMainChartBinding>inflateInternal(inflater, R.layout.tool_main_chart, null, false, component);
  }

  public static ToolMainChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolMainChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to tool_main_chart.
    return (ToolMainChartBinding)bind(component, view, R.layout.tool_main_chart);
  }
}
