/*
 * Full-screen dialog that lists video-watching progress toward a withdrawal and submits the
 * withdrawal once enough videos are watched. initView sets up the window, list and banner ad, then
 * either shows the content at once or starts a banner countdown in the view model, and initData
 * asks the view model to load its config. The observers in createObserver drive everything after
 * that: progress data rebuilds the list and button label, countdown ticks relabel the button, and
 * a withdraw result shows a success dialog and closes. needNum and finishedCount are written by
 * updateProgressUi and read by the submit click and the scroll logic.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawParam
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CustomDialog
import com.garrilix.common.event.RewardKey
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdSettings
import unnamed.StatTracker

/**
 * 额外奖励提现弹窗
 */
class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {

    /**
     * Tag under which showIn adds the fragment to the FragmentManager.
     */
    private val fragmentTag = "WithdrawFragment"
    private var adapter: WithdrawExtraItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Reused across updates: cleared and refilled by updateProgressUi, then handed to the adapter.
     */
    private var progressList: MutableList<WithdrawExtraProgressBean> = mutableListOf()
    /**
     * Copied from ewjlData on each progress update, falling back to 0 when the data or field is
     * null.
     */
    private var needNum  = 0
    private var finishedCount  = 0

    companion object {
        /**
         * Holds the most recent fragment built by newInstance, and showIn shows this stored
         * fragment rather than the receiver.
         */
        private var instance: WithdrawExtraDialogFragment? = null

        @JvmStatic
        fun newInstance(): WithdrawExtraDialogFragment {
            // Each call replaces the stored instance, so only the latest one can be shown through
            // showIn.
            instance = WithdrawExtraDialogFragment()
            return instance!!
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.init(requireActivity())
        // Dims the screen behind at 0.7 and stretches the window to full height.
        dialog?.window?.run {
            attributes.dimAmount = 0.7f
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        
        // 初始化RecyclerView
        setupRecyclerView()
        
        // Banner countdown length from config; at zero or below the content appears immediately,
        // otherwise it is made visible only when contentVisibleData emits true.
        val banDjs = AdSettings.appConfig.ksptxtc_gban_djs
        //广告倒计时大于0，开启倒计时
        if (banDjs <= 0) {
            mDatabind.contentView.visibility = View.VISIBLE
        } else {
            // 开始广告倒计时
            viewModel.startBannerCountdown(banDjs)
        }
        initAd()
        // The progress popup's close and watch-video controls, which this dialog doesn't wire.
        mDatabind.closeButton.gone()
        (mDatabind.watchVideoButton.parent as View).gone()
        // Tapping the content area closes the dialog.
        mDatabind.contentView.setOnClickListener(this::onBackClick)
        mDatabind.withdrawBtn.setOnClickListener(this::onSubmitClick)
        StatTracker.getInstance().track(AppContext.instance,"ksptx10yuan_view")
    }

    override fun layoutId() = R.layout.dialog_withdraw_extra

    override fun initData() {
        super.initData()
        viewModel.loadConfig("1")
    }
    
    override fun createObserver() {
        super.createObserver()
        // 观察额外提现进度数据
        viewModel.ewjlData.observe(this) {
            updateProgressUi()
        }
        // 观察剩余提现次数
        viewModel.remainNumData.observe(this) { remainNum ->
            syncRemainCount(remainNum)
        }
        // 观察banner广告倒计时结束时间
        viewModel.contentVisibleData.observe(this){
            if(it){
                mDatabind.contentView.visibility = View.VISIBLE
            }
        }

        // -1 is the countdown's finish signal and launches the reward ad under the ewjl key; any
        // other value is shown as seconds, e.g. 5 gives "去完成（5s）".
        viewModel.countdownData.observe(this) { seconds ->
            if (seconds == -1) {
                viewModel.showRewardAd(requireActivity(), RewardKey.ewjl)
            } else {
                mDatabind.countdownTv.text = "去完成（${seconds}s）"
            }
        }

        viewModel.withdrawResultData.observe(this) { data ->
            onWithdrawResult(data)
        }
    }
    
    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        mDatabind.recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        mDatabind.recycler.adapter = adapter
    }

    private fun updateProgressUi() {
        // Example: needNum 3 and finishNum 1 give statuses [2, 1, 0]; finishNum 3 marks every row
        // 2 and labels the button "去提现".
        needNum = viewModel.ewjlData.value?.needNum ?: 0
        finishedCount = viewModel.ewjlData.value?.finishNum ?: 0

        // While videos remain and the qwcan countdown is positive, the label is driven by
        // countdown ticks; with no countdown it stays a static "去完成" with the ad icon.
        if (finishedCount < needNum && AdSettings.appConfig.ksptxtc_qwcan_djs > 0) {
            mDatabind.countdownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad, 0, 0, 0)
            viewModel.startAdCountdown(AdSettings.appConfig.ksptxtc_qwcan_djs)
        } else if (finishedCount < needNum) {
            mDatabind.countdownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad, 0, 0, 0)
            mDatabind.countdownTv.text = "去完成"
        } else {
            mDatabind.countdownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.countdownTv.text = "去提现"
        }
        progressList.clear()
        // One row per required video, numbered from 1 in its text.
        for (i in 0 until needNum) {
            val bean = WithdrawExtraProgressBean()
            bean.text = "看第${i + 1}个视频"
            progressList.add(bean)
        }
        for ((index, bean) in progressList.withIndex()) {
            if (index == finishedCount) {
                bean.status = 1 //当前状态
            } else if (index < finishedCount) {
                bean.status = 2   //已完成状态
            } else {
                bean.status = 0  //待看状态
            }
        }
        adapter?.setList(progressList)
        // Posted so the scroll runs after the recycler has processed the new list.
        mDatabind.recycler.post { scrollToCurrentProgress() }
    }
    
    /**
     * 滚动到当前进度位置
     */
    private fun scrollToCurrentProgress() {
        // 计算需要滚动到的位置
        val scrollPosition = finishedCount
        // True whenever finishedCount is below 4, keeping the list at the top; e.g. finishedCount
        // 5 puts row 4 at the top so the last finished row sits above the current one.
        if ((scrollPosition - 2) < 2) {  // 滚动到第0个
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(scrollPosition - 1, 0)
        }
    }
    
    // banner广告
    private fun initAd() {
        loadBannerAd(
            mDatabind.bannerAdLayout,
            BottomADParam(true, "提现页-观看视频进度弹窗",""
        ))
    }

    fun loadBannerAd(adLayout: FrameLayout?, param: BottomADParam) {
        // 广告关闭时隐藏广告位
        if (AppContext.instance.isAdClosed()) {
            adLayout?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)
        adPresenter.setBannerParam(param.isDialog, param.module_type, param.did)
        adPresenter.showBannerAd(activity, adLayout)
    }

    /**
     * Only the "coin" type starts the reward ad, and only when the transition dialog invokes its
     * callback; other types do nothing there.
     */
    private fun showAdTransitionDialog(type: String) {
        val builder = XPopup.Builder(activity)
        val dialog = ADTransitionDialog(
            requireActivity(),
            activity?.getString(R.string.sending_award_for_you)
        ) {
            if ("coin" == type) {
                viewModel.showRewardAd(requireActivity(), RewardKey.ewjl)
            }
        }
        builder.asCustom(dialog)
        dialog.show()

    }

    private fun syncRemainCount(remainNum: Int) {
        // Mirrors the remaining withdrawal count from the view model into the shared app config.
        AdSettings.appConfig.sytxcs = remainNum
    }

    private fun onWithdrawResult(data: WithdrawParam) {
        // When this was the last remaining withdrawal, the config count is set to 0 right away
        // instead of waiting for a new remainNumData value.
        if (viewModel.remainNumData.value == 1) {
            AdSettings.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(data)
        finishWithAnim()
    }
    
    // 返回按钮点击事件
    private fun onBackClick(view: View) {
        finishWithAnim()
    }
    
    // 提交按钮点击事件
    private fun onSubmitClick(view: View) {
        // 判断完成次数是否满足够提现次数，满足就进行提现
        // Withdrawal needs a positive target that has been reached. With needNum = 0 the click
        // always falls through to the ad path.
        if (needNum > 0 && finishedCount >= needNum) {
            submitWithdraw()
        } else {
            // Cancels the view model's countdown so it cannot reach its -1 signal and start a
            // second reward ad alongside the one the transition dialog starts.
            viewModel.countDownTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    /**
     * 提交提现请求
     */
    private fun submitWithdraw() {
        // Fields are taken from the loaded progress data, with missing strings becoming "", money
        // 0f and bind flags false; payType is fixed at 2, which the success dialog maps to the
        // Alipay icon and text.
        val extraData = viewModel.ewjlData.value
        val withdrawParam = WithdrawParam().also {
            it.withdrawId = extraData?.withdrawId ?: ""
            it.captchaId = extraData?.captchaId ?: ""
            it.verifyCaptcha = extraData?.isVerifyCaptcha!!
            it.verifyPhone = extraData.isVerifyPhone!!
            it.money = extraData.money ?: 0f
            it.type = extraData.type ?: ""
            it.verifyMode = extraData.verifyMode ?: ""
            it.bindWx = extraData.bind_wx ?: false
            it.bindZfb = extraData.bind_zfb ?: false
            it.payType = 2
        }
        // The loading flag and parameters are stored on the view model before the request is sent.
        viewModel.isLoading = true
        viewModel.withdrawParam = withdrawParam
        viewModel.withdraw(requireActivity(),withdrawParam, 1)
    }

    
    private fun onSubmitDialogClose(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }
    
    private fun onCancelClick(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    private fun showWithdrawSuccessDialog(extraData: WithdrawParam) {
        val bindSuccessDialog = CustomDialog(activity, true)
        bindSuccessDialog.setCanceledOnTouchOutside(true)
        val contentView: View =
            View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val tvContent = contentView.findViewById<TextView>(R.id.titleTv)
        val tvMoney= contentView.findViewById<TextView>(R.id.moneyTv)
        val cancelBtn = contentView.findViewById<ImageView>(R.id.close_btn)
        val submitBtn = contentView.findViewById<TextView>(R.id.submitBtnTv)
        val targetTv = contentView.findViewById<TextView>(R.id.targetTv)
        val tipsTv = contentView.findViewById<TextView>(R.id.tipsTv)
        val iconIv = contentView.findViewById<ImageView>(R.id.topIv)
        val descTv = contentView.findViewById<TextView>(R.id.desTv)
        // payType 2 selects Alipay assets and any other value selects WeChat ones.
        if(extraData.payType == 2){
            iconIv.setImageResource(R.mipmap.tx_icon_zfb_blue)
            descTv.text = "提现记录可到“支付宝余额”中查看"
        }else{
            iconIv.setImageResource(R.mipmap.dialog_icon_wechat_top)
            descTv.text = "提现记录可到“微信零钱-零钱记录”中查看"
        }
        tvContent.text = "${getString(R.string.app_name)}提现已到账"
        tvMoney.text = "+${extraData.money}"
        // A non-empty taskTip announces a follow-up task, while an empty one reports all tasks as
        // finished.
        if(!TextUtils.isEmpty(extraData.taskTip)){
            tipsTv.text = "收到一个新的提现任务"
            targetTv.text = extraData.taskTip
        }else {
            tipsTv.text = "提现任务"
            targetTv.text = "已全部完成"
        }
        cancelBtn.setOnClickListener {
            onCancelClick(bindSuccessDialog, it)
        } //退出
        submitBtn.setOnClickListener {
            onSubmitDialogClose(bindSuccessDialog,it)
        }
        bindSuccessDialog.setDialogContentView(contentView)
        // Guards against showing the same dialog twice.
        if (!bindSuccessDialog.isShowing) {
            bindSuccessDialog.show()
        }
    }
    
    override fun onDetach() {
        super.onDetach()
        Log.e("xiaoming","额外奖励弹窗销毁了...")
        // On detach the home screen is told to refresh, the view model is cleared and a view event
        // is tracked.
        EventBus.getDefault().post(
            RefreshHomeEvent(
                true,
                RefreshHomeEvent.POSITION_HOME_MAIN
            )
        )
        viewModel.clear()
        StatTracker.getInstance().track(AppContext.instance,"ksptx10yuan_view")
    }
    
    override fun isFullScreen(): Boolean = true
    
    // 显示对话框的方法
    fun showIn(fragmentManager: FragmentManager?) {
        // A null manager makes this a no-op; otherwise the stored instance is shown under
        // fragmentTag.
        if(fragmentManager == null) return
        instance?.show(fragmentManager, fragmentTag)
    }

}
