/*
 * Centered popup that shows one of two fixed messages chosen by tipType: 0 gives the text about an
 * insufficient red-packet balance, and any other value gives the text about running out of
 * withdrawal attempts. The close icon and the confirm button both dismiss the popup and then
 * invoke callback with 0, so the caller cannot tell them apart by the value.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

/**
 * @Description: 提现统一提示弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType: Int,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            // Uses the same dim setup as the success popup: a 0.7 dim written back to the window,
            // then FLAG_DIM_BEHIND added.
            window?.attributes!!.apply {
                dimAmount = 0.7f
                dialog?.window?.attributes = this
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)?.let { binding ->
            binding.tvTitle.text = if (tipType == 0) {
                "账户红包余额不足"
            } else {
                "可提现次数不足"
            }
            binding.tvContent.text = if (tipType == 0) {
                "赚更多红包再来提现吧~"
            } else {
                "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            }
            binding.ivClose.setOnClickListener { onCancelClick() }
            binding.btnConfirm.setOnClickListener { onConfirmClick() }
        }
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        // Sets the content height to 100 more than the ScreenUtils screen height; for example,
        // 2340 gives 2440.
        params.height = ScreenUtils.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = params
    }

    private fun onCancelClick() {
        dismiss()
        callback.invoke(0)
    }

    private fun onConfirmClick() {
        dismiss()
        callback.invoke(0)
    }

}
