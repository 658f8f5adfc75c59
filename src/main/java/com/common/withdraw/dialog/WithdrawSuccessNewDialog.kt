/*
 * Centered popup for a completed payout that shows the amount with a plus sign, an icon picked by
 * payType, the title, and a content line parsed as HTML from subtitle. The public constructor
 * stores every display value in fields that onCreate later reads, so they must be set before the
 * popup is created. Cancel reports 0 and confirm reports 1 through resultCallback, each after
 * dismiss.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

/**
 * @Description: 提现成功新弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog : CenterPopupView {
    private var title: String? = null
    private var payType: Int = 0
    private var amount: Float = 0f
    private var subtitle: String? = null
    private var resultCallback: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.apply {
            // Sets the dim level to 0.7 and writes the attributes back to the window, then adds
            // FLAG_DIM_BEHIND so the dim is applied.
            window?.attributes!!.apply {
                dimAmount = 0.7f
                dialog?.window?.attributes = this
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)?.let { binding ->
            Log.e("xiaoyu", "moneyTv:" + binding.moneyTv)
            // amount is a Float, so 12.5f shows as +12.5 and 3f shows as +3.0.
            binding.moneyTv.text = "+$amount"
            binding.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0
            )
            val content =
                Html.fromHtml("收到一个新的提现任务<br>${subtitle}")
            binding.tvContent.setText(content)
            binding.tvTitle.text = title
            binding.btnCancel.setOnClickListener { onCancelClick() }
            binding.btnConfirm.setOnClickListener { onConfirmClick() }
        }
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        // Makes the content view 100 taller than the screen height that ScreenUtils reports; for
        // example, 2340 becomes 2440.
        params.height = ScreenUtils.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = params
    }

    private fun onCancelClick() {
        dismiss()
        resultCallback!!.invoke(0)
    }

    private fun onConfirmClick() {
        dismiss()
        resultCallback!!.invoke(1)
    }

    protected constructor() : super(null)

    constructor(activity: Activity, title: String?, payType: Int, amount: Float, subtitle: String?, resultCallback: (Int) -> Unit) : super(activity) {
        this.title = title
        this.payType = payType
        this.amount = amount
        this.subtitle = subtitle
        this.resultCallback = resultCallback
    }
}
