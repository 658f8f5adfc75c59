/*
 * Shows the clock-in screen for one sports event. It resolves the event id from a bundle or the
 * fragment arguments, asks the view model for that event, and reacts to two LiveData streams. The
 * event stream sets the title bar text. The status stream switches between the start button and
 * the interrupt group, and relabels the interrupt button. The id is written back into the saved
 * state under the same key it is read from.
 */
package com.garrilix.ydxhj.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.ToolFragmentSportsClockInDetailBinding
import com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Logger
import unnamed.SportsEvent
import unnamed.StatusBarUtils
import unnamed.ViewPaddingUtils
import unnamed.click

class ToolSportsClockInDetailFragment :
    BaseDbFragment<ToolSportsClockInDetailViewModel, ToolFragmentSportsClockInDetailBinding>() {

    private val tag = ToolSportsClockInDetailFragment::class.java.simpleName

    private var sportsEventId: Int? = -1

    private fun loadSportsEventId(bundle: Bundle?) {

        // A non-null bundle always wins, and gives -1 if it lacks the key. The arguments are read
        // only when bundle is null. If both are null, the id stays null.
        sportsEventId = bundle?.getInt("sports_event_id", -1)
            ?: arguments?.getInt("sports_event_id", -1)

        Logger.d(tag, "sports_event_id:$sportsEventId")
    }

    private fun applyStatus(status: ToolSportsClockInDetailViewModel.Status?) {

        // Every status update is dropped while isUnavailable() reports true, so no view is touched
        // at those times.
        if (isUnavailable()) {
            return
        }

        when (status) {
            ToolSportsClockInDetailViewModel.Status.START -> {
                mDatabind.gpInterrupt.gone()
                mDatabind.btnStart.visible()
            }
            // PAUSE only relabels the button to 继续. Visibility stays as KEEPING left it, so the
            // interrupt group remains shown.
            ToolSportsClockInDetailViewModel.Status.PAUSE -> {
                mDatabind.btnInterrupt.text = "继续"
            }
            ToolSportsClockInDetailViewModel.Status.KEEPING -> {
                mDatabind.gpInterrupt.visible()
                mDatabind.btnStart.gone()
                mDatabind.btnInterrupt.text = "暂停"
            }
            ToolSportsClockInDetailViewModel.Status.FINISH -> {
                // FINISH closes the hosting activity instead of changing any view. A null status
                // falls to the empty else branch.
                mActivity.finish()
            }
            else -> {}
        }
    }

    private fun initBackClick() {
        mDatabind.titleBar.leftView.click {
            mActivity.finish()
        }
    }

    /**
     * 设置标题显示事件名称
     */
    private fun applyTitleState(data: SportsEvent) {
        if (isUnavailable()) {
            return
        }
        mDatabind.titleBar.setTitle(data.title)
    }

    private fun initStatusBar() {
        StatusBarUtils.transparentStatusBar(activity)
        StatusBarUtils.setStatusBarMode(mActivity)
        ViewPaddingUtils.setPaddingTop(
            mDatabind.flStatusBar,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    override fun createObserver() {
        mViewModel.sportsEventData.observe(this) { applyTitleState(it) }
        mViewModel.status.observe(this) { applyStatus(it) }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        // A null id is sent as -1, the same default used when the key is missing.
        mViewModel.getOneSportsEvent(sportsEventId ?: -1)
    }

    override fun initView(bundle: Bundle?) {
        initStatusBar()
        loadSportsEventId(bundle)
        initBackClick()
    }

    override fun layoutId() = R.layout.tool_fragment_sports_clock_in_detail

    override fun onResume() {
        super.onResume()
        // The status bar mode is applied again on every resume, not only once in initStatusBar.
        StatusBarUtils.setStatusBarMode(mActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the key that loadSportsEventId reads, and stores a null id as -1. It is written
        // before super so the value is in outState when the base class handles it.
        outState.putInt("sports_event_id", sportsEventId ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
