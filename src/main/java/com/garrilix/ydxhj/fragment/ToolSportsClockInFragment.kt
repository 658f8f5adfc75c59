/*
 * Lists sports events in a grid and opens the clock-in detail screen for a tapped event. The view
 * model's events LiveData feeds onEventsLoaded, which replaces the adapter contents. A tap sets
 * reloadOnResume and launches the detail fragment with the event id under the key that fragment
 * reads. When this fragment next resumes, the flag triggers one new loadEvents call, so the list
 * is fetched again after the detail screen.
 */
package com.garrilix.ydxhj.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.adapter.ToolSportsClockInAdapter
import com.garrilix.ydxhj.databinding.ToolFragmentSportsClockInBinding
import com.garrilix.ydxhj.viewmodel.ToolSportsClockInViewModel
import unnamed.DimensionUtils
import unnamed.SportsEvent
import unnamed.StatusBarUtils
import unnamed.ViewPaddingUtils

class ToolSportsClockInFragment :
    BaseDbFragment<ToolSportsClockInViewModel, ToolFragmentSportsClockInBinding>() {

    private val toolSportsClockInAdapter: ToolSportsClockInAdapter by lazy { ToolSportsClockInAdapter() }

    /**
     * 返回页面时是否需要重新加载事件列表。
     */
    private var reloadOnResume = false

    private fun loadEvents() {
        mViewModel.loadEvents()
    }

    private fun initItemClick() {
        toolSportsClockInAdapter.setOnItemClickListener(::onItemClick)
    }

    private fun initStatusBar() {
        StatusBarUtils.transparentStatusBar(activity)
        StatusBarUtils.setStatusBarMode(mActivity)
        ViewPaddingUtils.setPaddingTop(
            mDatabind.flStatusBar,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    private fun onEventsLoaded(list: List<SportsEvent>) {

        if (isUnavailable()) {
            return
        }

        // Clearing first and then calling setList replaces the whole list rather than appending.
        // An empty result leaves the grid empty.
        toolSportsClockInAdapter.data.clear()
        toolSportsClockInAdapter.setList(list)
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DimensionUtils.dp(14),
                    DimensionUtils.dp(14),
                    false,
                )
            )
            adapter = toolSportsClockInAdapter
        }
    }

    /**
     * 点击事件卡片后进入打卡详情页，并通过 Fragment arguments 传递事件 id。
     */
    private fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

        if (isUnavailable()) {
            return
        }

        // The flag is set before launching, so the onResume that follows the return from the
        // detail screen reloads the list.
        reloadOnResume = true
        // position comes from the adapter's click callback, so it indexes the adapter's current
        // data. Its id becomes the detail screen's sports_event_id, for example 7 gives
        // bundleOf("sports_event_id" to 7).
        val item = toolSportsClockInAdapter.getItem(position)
        BaseReplaceFragmentActivity.start(
            ToolSportsClockInDetailFragment(),
            mActivity,
            bundleOf(
                "sports_event_id" to item.id,
            )
        )
    }

    override fun createObserver() {
        mViewModel.events.observe(this) { onEventsLoaded(it) }
    }

    override fun initData() {
        loadEvents()
    }

    override fun initView(bundle: Bundle?) {
        initStatusBar()
        initRecyclerView()
        initItemClick()
    }

    override fun layoutId() = R.layout.tool_fragment_sports_clock_in

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarMode(mActivity)
        // Resumes that follow no tap, such as returning from the background, skip the reload and
        // only reapply the status bar mode.
        if (reloadOnResume) {
            // The flag is cleared before loading, so each return from the detail screen triggers
            // exactly one reload.
            reloadOnResume = false
            loadEvents()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
