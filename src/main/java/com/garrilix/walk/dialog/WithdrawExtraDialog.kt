/*
 * Shows a centered popup that lists the videos to watch before a withdrawal as a scrolling
 * progress list. On create it dims the window, sets up the recycler, schedules a config load
 * through viewModel and observes its ewjlData. Each emission rebuilds one row per needed video,
 * marks the done, current and pending rows, swaps the button image and scrolls near the current
 * row. Button taps report back through callback as three ints. viewModel must be assigned before
 * onCreate runs, since the load and the observer both read it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import unnamed.ScreenUtils
import unnamed.StatTracker
import unnamed.TripleIntCallback

@SuppressLint("ViewConstructor")
/**
 * 提现页观看视频进度弹窗
 */
class WithdrawExtraDialog(activity: Activity, private val callback: TripleIntCallback<Int, Int, Int, Unit>) :
    BaseCenterPopup(activity, null) {

    /**
     * Never assigned here; the owner sets it before the popup is created.
     */
    lateinit var viewModel: WithdrawExtraViewModel
    private var needNum = 0
    private var finishNum = 0
    var layoutManager: LinearLayoutManager? = null
    var mutableList = mutableListOf<WithdrawExtraProgressBean>()
    /**
     * Caches view lookups by id so the recycler is found only once across the repeated casts
     * below.
     */
    val viewCache: MutableMap<Int, View> = HashMap()

    var adapter: WithdrawExtraItemAdapter? = null

    fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        // A missing view is not cached, so a later call tries findViewById again.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun scheduleDataLoad() {
        // Delays the config request by 100 ms on the popup's handler instead of making it inside
        // onCreate.
        handler.postDelayed({
            requestData()
        }, 100)
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.recycler) as RecyclerView).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        (findCachedView(R.id.recycler) as RecyclerView).adapter = adapter
    }

    private fun requestData() {
        viewModel.loadConfig("1")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    /**
     * Lets the popup span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val params = dialog?.window?.attributes
            // Dims the content behind the dialog to 70 percent once the window exists.
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        initRecycler()
        scheduleDataLoad()
        val bind = DataBindingUtil.bind<DialogWithdrawExtraBinding>(contentView)
        bind?.let {
           // Hides the withdraw button and wires close and watch-video to the handlers below.
           showBottomAd(it.adContainer, BottomADParam(true,"提现页-观看视频进度弹窗", ""))
            // The withdraw dialog's button bar, which this popup doesn't wire.
            it.withdrawBtn.visibility = View.GONE
            it.closeButton.setOnClickListener(View.OnClickListener { v: View ->
                onCloseClick(v)
            })
            it.watchVideoButton.setOnClickListener(View.OnClickListener { v ->
                onWatchVideoClick(v)
            })
        }

        // Runs on every ewjlData emission while this popup's lifecycle is active; null counts fall
        // back to 0, which leaves an empty list.
        viewModel.ewjlData.observe(this, Observer { t ->
            needNum = t.needNum ?: 0
            finishNum = t.finishNum ?: 0
            bind?.watchVideoButton?.let {
                // Once all needed videos are done, the button drops its ad variant.
                if (finishNum >= needNum) {
                    it.setImageResource(R.mipmap.icon_withdraw_extra_dialog_btn_second)
                } else {
                    it.setImageResource(R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)
                }
            }
            mutableList.clear()
            for (i in 0 until needNum) {
                val bean = WithdrawExtraProgressBean()
                bean.text = "看第" + (i + 1) + "个视频"
                mutableList.add(bean)
            }
            // Row status comes from its index against finishNum: with needNum 5 and finishNum 2
            // the statuses are 2, 2, 1, 0, 0. If finishNum is at least needNum, every row is 2.
            for (i in 0 until mutableList.size) {
                val bean = mutableList[i]
                if (i == finishNum) {
                    bean.status = 1
                } else if (i < finishNum) {
                    bean.status = 2
                } else {
                    bean.status = 0
                }
            }
            adapter?.setList(mutableList)
            (findCachedView(R.id.recycler) as RecyclerView).post {
                scrollToProgress()
            }
        })

        StatTracker.getInstance().track(
            AppContext.instance,
            "ksptx10yuan_view"
        )
    }

    override fun onShow() {
        super.onShow()

        popupContentView.layoutParams = popupContentView.layoutParams.apply {
            // Makes the content 100 px taller than the screen.
            height = ScreenUtils.getScreenHeight(AppContext.instance) + 100
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        StatTracker.getInstance().track(
            AppContext.instance,
            "ksptx10yuan_view"
        )
    }

    private fun scrollToProgress() {
        // Scrolls so two finished rows stay above the current one. If finishNum is under 5, it
        // stays at the top. If finishNum is 7, row 5 is put at the top.
        val finishIndex = finishNum - 2
        if (finishIndex < 3) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishIndex, 0)
        }
    }

    private fun onCloseClick(view: View) {
        // A first value of 0 means the popup was closed. It is the only action that dismisses it.
        callback.invoke(0, 0, 0)
        dismiss()
    }

    private fun onWatchVideoClick(view: View) {
        viewModel.ewjlData.value?.let {
            // A first value of 1 asks for a video with the current done and needed counts. Nothing
            // is sent if no data has loaded yet.
            callback.invoke(1, it.finishNum ?: 0, it.needNum ?: 0)
        }
    }
}
