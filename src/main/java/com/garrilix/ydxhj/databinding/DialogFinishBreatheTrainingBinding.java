/*
 * Exposes the dialog_finish_breathe_training layout as a typed binding, with the two ShapeTextView
 * buttons as public fields and a bindable click proxy from FinishBreatheTrainingDialog. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The object returned is therefore a concrete subclass that implements setClickProxy.
 * Callers inflate or bind first, then set the click proxy so that button clicks reach the dialog.
 */
package com.garrilix.ydxhj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.dialog.FinishBreatheTrainingDialog;

public abstract class DialogFinishBreatheTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * Read when a button is clicked and replaced by setClickProxy; it is null until a proxy is set.
   */
  @Bindable
  protected FinishBreatheTrainingDialog.ClickHandler clickProxy;

  /**
   * Receives views already resolved from the layout; only the two buttons are kept as fields.
   */
  protected DialogFinishBreatheTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView confirmButton, ShapeTextView cancelButton, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * Implementations store the proxy, mark it dirty and request a rebind.
   */
  public abstract void setClickProxy(@Nullable FinishBreatheTrainingDialog.ClickHandler clickProxy);

  @Nullable
  public FinishBreatheTrainingDialog.ClickHandler getClickProxy() {
    return clickProxy;
  }

  @NonNull
  public static DialogFinishBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFinishBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishBreatheTrainingBinding>inflateInternal(inflater, R.layout.dialog_finish_breathe_training, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFinishBreatheTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<DialogFinishBreatheTrainingBinding>inflateInternal(inflater, R.layout.dialog_finish_breathe_training, null, false, component);
  }

  public static DialogFinishBreatheTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishBreatheTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_finish_breathe_training, because the cast assumes that
    // layout maps to this binding class.
    return (DialogFinishBreatheTrainingBinding)bind(component, view, R.layout.dialog_finish_breathe_training);
  }
}
