/*
 * Typed binding for the tool_fragment_breathe_training screen. It exposes the status-bar frame,
 * the start-tip group, the title bar, the countdown text and the training text, and holds a
 * ToolBreatheTrainingViewModel as the bindable viewModel. The static inflate and bind methods
 * resolve to that layout id. The concrete subclass reads the view model's countdown LiveData into
 * tvCountDown when bindings run.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.viewmodel.ToolBreatheTrainingViewModel;

public abstract class ToolFragmentBreatheTrainingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout statusBarLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * at once.
   */
  @NonNull
  public final Group startTrainingTipGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvTraining;

  /**
   * Read during executeBindings; it is null until setViewModel is called.
   */
  @Bindable
  protected ToolBreatheTrainingViewModel viewModel;

  /**
   * Views arrive already resolved from the layout; only those with public fields are kept.
   */
  protected ToolFragmentBreatheTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout statusBarLayout, Group startTrainingTipGroup,
      TitleBar titleBar, AppCompatTextView tvCountDown, AppCompatTextView tvTip,
      AppCompatTextView tvTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLayout = statusBarLayout;
    this.startTrainingTipGroup = startTrainingTipGroup;
    this.titleBar = titleBar;
    this.tvCountDown = tvCountDown;
    this.tvTraining = tvTraining;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the countdown text is
   * recomputed.
   */
  public abstract void setViewModel(@Nullable ToolBreatheTrainingViewModel viewModel);

  @Nullable
  public ToolBreatheTrainingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ToolFragmentBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBreatheTrainingBinding>inflateInternal(inflater, R.layout.tool_fragment_breathe_training, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<ToolFragmentBreatheTrainingBinding>inflateInternal(inflater, R.layout.tool_fragment_breathe_training, null, false, component);
  }

  public static ToolFragmentBreatheTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBreatheTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of tool_fragment_breathe_training.
    return (ToolFragmentBreatheTrainingBinding)bind(component, view, R.layout.tool_fragment_breathe_training);
  }
}
