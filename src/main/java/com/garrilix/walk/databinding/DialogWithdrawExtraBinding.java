/*
 * Keeps final, non-null references to the eight identified views of the layout. The constructor
 * fills them once, and its implementation calls it with the views it found by id.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for dialog_withdraw_extra, the extra-reward progress shown by the popup and the dialog fragment.
 */
public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView countdownTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View withdrawBtn;

  /**
   * Typed as an ImageView, while closeButton below is a TextView.
   */
  @NonNull
  public final ImageView watchVideoButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdLayout;

  /**
   * _localFieldCount is the number of observed fields. The implementation passes 0 because the
   * layout binds no variables. Parameter order must match the casts made there.
   */
  protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, RecyclerView recycler, TextView countdownTv, View withdrawBtn, ImageView watchVideoButton, TextView closeButton, FrameLayout adContainer, FrameLayout bannerAdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.recycler = recycler;
    this.countdownTv = countdownTv;
    this.withdrawBtn = withdrawBtn;
    this.watchVideoButton = watchVideoButton;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
    this.bannerAdLayout = bannerAdLayout;
  }
}
