/*
 * An XPopup centre dialog with two buttons: cancel only closes it, and confirm closes it and then
 * calls the onConfirm passed in at construction.
 */
package com.common.setting.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.common.withdraw.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks whether to withdraw the privacy consent; confirming closes it and runs onConfirm.
 */
@SuppressLint("ViewConstructor")
class WithdrawPrivacyDialog(activity: Activity, private val onConfirm: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_privacy

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // Dismissing first means the dialog is already closing when onConfirm runs, even if
            // that callback opens another screen.
            dismiss()
            onConfirm()
        }
    }
}
