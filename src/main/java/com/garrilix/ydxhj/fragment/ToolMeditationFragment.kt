/*
 * Shows a two-column grid of meditation items and opens the timer screen for the one tapped.
 * initView initialises the shared MusicPlayerManager, builds the adapter with this fragment as its
 * click listener, and uses a span lookup so some items fill a whole row. An item decoration sets
 * each card's spacing from its adapter position. onItemClick passes the item's stage and duration
 * to ToolMeditationTimerFragment as the "id" and "duration" arguments.
 */
package com.garrilix.ydxhj.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.adapter.MeditationItem
import com.garrilix.ydxhj.adapter.ToolMeditationAdapter
import com.garrilix.ydxhj.databinding.ToolFragmentMeditationBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MusicPlayerManager
import unnamed.ScreenUtils

class ToolMeditationFragment : BaseDbFragment<BaseViewModel, ToolFragmentMeditationBinding>(), ToolMeditationAdapter.OnItemClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // The manager is initialised here with the application context rather than the activity
        // context, before the timer screen calls getInstance().
        MusicPlayerManager.init(requireContext().applicationContext)
        val adapter = ToolMeditationAdapter(requireContext())
        adapter.setListener(this)
        //类型为0的项占2列，其他占1列
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getSpanSize is asked for every adapter position, so getItem must return an
                    // item for each index in range.
                    val model = adapter.getItem(position)
                    return if (model.type == 0) 2 else 1
                }
            }
        }
        mDatabind.recyclerView.layoutManager = layoutManager
        mDatabind.recyclerView.adapter = adapter
        mDatabind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                // Positions 0, 3, 6, … get a 20dp top gap and no bottom gap; the rest get 11dp
                // above and below. Every item gets 15dp left and right. A detached view reports
                // -1, and -1 % 3 is -1 in Kotlin, so it takes the else branch.
                if (position % 3 == 0) {
                    outRect.top = ScreenUtils.dp2px(requireContext(),20F)
                    outRect.left = ScreenUtils.dp2px(requireContext(), 15F)
                    outRect.right = ScreenUtils.dp2px(requireContext(), 15F)
                } else{
                    outRect.top = ScreenUtils.dp2px(requireContext(),11F)
                    outRect.left = ScreenUtils.dp2px(requireContext(), 15F)
                    outRect.right = ScreenUtils.dp2px(requireContext(), 15F)
                    outRect.bottom = ScreenUtils.dp2px(requireContext(), 11F)
                }
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_meditation
    }

    override fun onItemClick(meditation: MeditationItem) {
        //进入音乐播放界面
        val fragment = ToolMeditationTimerFragment()
        val bundle = Bundle().apply {
            // A null stage becomes 1, the first background on the timer screen. The duration is
            // passed on unchanged as the countdown length.
            putInt("id", meditation.stage ?: 1)
            putLong("duration", meditation.duration)
        }
        BaseReplaceFragmentActivity.start(fragment, requireActivity(), bundle)
    }
}
