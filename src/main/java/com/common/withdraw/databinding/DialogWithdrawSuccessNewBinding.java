/*
 * Abstract holder of the success dialog's six text views: title, amount, pay type, content and the
 * cancel and confirm buttons. The subclass supplies the views, and callers fill the amount and pay
 * type themselves.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * View references for dialog_withdraw_success_new, the new withdraw success dialog.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The parameter order must match the Impl's slots 1 to 6, for example moneyTv second and
   * btnConfirm last.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView moneyTv, TextView tvPayType, TextView tvContent, TextView btnCancel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.moneyTv = moneyTv;
    this.tvPayType = tvPayType;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
