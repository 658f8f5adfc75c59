/*
 * Typed binding for the item_sports_clock_in layout that exposes its title and count text views
 * and holds the SportsEvent set through setData. Every inflate and bind overload resolves to that
 * layout id and returns the concrete subclass, which reads the event when bindings run.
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

import com.garrilix.ydxhj.R;

import unnamed.SportsEvent;

/**
 * Binding for the item_sports_clock_in layout: a title and a clock-in count shown from one
 * SportsEvent.
 */
public abstract class ItemSportsClockInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView countView;

  /**
   * Held for the next executeBindings; it may be null, in which case the count reads as zero.
   */
  @Bindable
  protected SportsEvent data;

  protected ItemSportsClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
  }

  /**
   * Implementations store the event, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable SportsEvent data);

  @NonNull
  public static ItemSportsClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSportsClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportsClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSportsClockInBinding>inflateInternal(inflater, R.layout.item_sports_clock_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSportsClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view itself.
    return ViewDataBinding.<ItemSportsClockInBinding>inflateInternal(inflater, R.layout.item_sports_clock_in, null, false, component);
  }

  public static ItemSportsClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportsClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_sports_clock_in for the cast to this binding to hold.
    return (ItemSportsClockInBinding)bind(component, view, R.layout.item_sports_clock_in);
  }
}
