/*
 * Centered popup that tells the user a payout failed because the account is not bound, with its
 * image and text chosen by payType. Tapping bind passes payType back through callback, and tapping
 * cancel runs the optional cancelCallback; both then dismiss the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

/**
 * 微信/支付宝 绑定 弹窗
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (Int) -> Unit,
    private val cancelCallback: (() -> Unit)? = null
) :
    CenterPopupView(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * Sets the popup's width limit to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding the content view returns null, no text or listeners are set, so neither
        // button does anything.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)?.let { binding ->
            binding.ivPayType.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            binding.tvTitle.setText("${if (payType == 2) "支付宝" else "微信"}打款失败")
            binding.tvContent.setText("你的账号当前还未绑定${if (payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～")
            binding.btnCancel.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
            binding.btnBind.setOnClickListener {
                // The callback runs before dismiss, so the caller receives payType while the popup
                // is still showing.
                callback.invoke(payType)
                dismiss()
            }
        }
    }
}
