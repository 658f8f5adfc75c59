/*
 * Centered popup that lets the user pick one of two payout methods and reports the choice through
 * callback: 1 for the layoutWechat row, 2 for the layoutAlipay row, and 0 when closed by ivClose.
 * payType holds the current choice, starting at 2, and the two click handlers keep it in step with
 * each row's selection state and check icon. Confirm dismisses first and then invokes callback
 * with the stored type.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现方式选择弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    d: Double,
    private val callback: (Int) -> Unit
) :
    CenterPopupView(activity) {

    /**
     * Current choice; only 1 and 2 are ever assigned, and onConfirmClick maps any value other than
     * 2 to 1.
     */
    var payType = 2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("xiaoyu","onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView)
            ?.let { binding ->
                binding.ivClose.setOnClickListener {
                    dismiss()
                    callback.invoke(0)
                }
                // After these writes only the layoutAlipay row is selected, with its check icon
                // shown, which matches the initial payType of 2; ivWechatSelected keeps whatever
                // visibility the layout gives it.
                binding.layoutWechat.isSelected = true
                binding.layoutAlipay.isSelected = true
                binding.layoutWechat.isSelected = false
                binding.ivAlipaySelected.visibility = View.VISIBLE
                binding.layoutWechat.setOnClickListener { selectWechatClick(binding) }
                binding.layoutAlipay.setOnClickListener { selectAlipayClick(binding) }
                binding.btnConfirm.setOnClickListener { onConfirmClick() }
            }
    }

    private fun selectWechatClick(binding: DialogWithdrawSelectPayTypeBinding) {
        payType = 1
        binding.layoutWechat.isSelected = true
        binding.layoutAlipay.isSelected = false
        binding.ivWechatSelected.visibility = View.VISIBLE
        binding.ivAlipaySelected.visibility = View.GONE
    }

    private fun selectAlipayClick(binding: DialogWithdrawSelectPayTypeBinding) {
        payType = 2
        binding.layoutAlipay.isSelected = true
        binding.layoutWechat.isSelected = false
        binding.ivAlipaySelected.visibility = View.VISIBLE
        binding.ivWechatSelected.visibility = View.GONE
    }

    private fun onConfirmClick() {
        if (payType == 2) {
            dismiss()
            callback.invoke(2)
        } else {
            dismiss()
            callback.invoke(1)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("xiaoyu","onDismiss---")
    }

    fun setChecked(checked: Boolean) {

    }


}
