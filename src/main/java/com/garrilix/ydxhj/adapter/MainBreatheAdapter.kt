/*
 * Binds MainBreathe items into item_main_breathe rows, showing each item's text and making the
 * row's tv_to_breathe button open ToolBreatheTrainingFragment inside BaseReplaceFragmentActivity,
 * with the constructor's activity as the launch context.
 */
package com.garrilix.ydxhj.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.MainBreathe
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.fragment.ToolBreatheTrainingFragment

/**
呼吸adapter
 *
 **/
class MainBreatheAdapter(val activity: AppCompatActivity ): BaseQuickAdapter<MainBreathe, BaseViewHolder>(
    R.layout.item_main_breathe) {

    /**
     * Every row opens a new ToolBreatheTrainingFragment with no item data, so which row was tapped
     * does not change what opens.
     */
    private fun startBreatheTraining(view: View) {
        BaseReplaceFragmentActivity.startFragment(ToolBreatheTrainingFragment(), activity)
    }

    override fun convert(holder: BaseViewHolder, item: MainBreathe) {
        holder.setText(R.id.tv_name, item.text)
        holder.getView<ShapeTextView>(R.id.tv_to_breathe).setOnClickListener {
            startBreatheTraining(it)
        }
    }
}
