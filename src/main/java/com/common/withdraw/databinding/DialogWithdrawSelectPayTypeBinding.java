/*
 * Abstract holder for the pay-type picker: a close control, the two option rows with their
 * selected-state images, and the confirm button. Note that ivClose is typed TextView here, and the
 * Impl casts slot 1 to TextView to match. All six references are final and set once by the
 * constructor.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references for dialog_withdraw_select_pay_type, the choice between WeChat and Alipay.
 */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final ImageView ivWechatSelected;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final ImageView ivAlipaySelected;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The argument order must match the Impl's slot order 1 to 6, or the casts there would hand a
   * view to the wrong field.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, LinearLayout layoutWechat, ImageView ivWechatSelected, LinearLayout layoutAlipay, ImageView ivAlipaySelected, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutWechat = layoutWechat;
    this.ivWechatSelected = ivWechatSelected;
    this.layoutAlipay = layoutAlipay;
    this.ivAlipaySelected = ivAlipaySelected;
    this.btnConfirm = btnConfirm;
  }
}
