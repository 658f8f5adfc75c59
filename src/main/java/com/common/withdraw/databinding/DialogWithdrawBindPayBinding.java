/*
 * Abstract holder of final, non-null references to the icon, title, content and the cancel and
 * bind buttons. The Impl subclass finds these views and passes them up through the constructor.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for dialog_withdraw_bind_pay, the prompt to bind WeChat or Alipay.
 */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnBind;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track.
   * The Impl passes 0, since this layout observes nothing.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayType, TextView tvTitle, TextView tvContent, TextView btnCancel, TextView btnBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayType = ivPayType;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnBind = btnBind;
  }
}
