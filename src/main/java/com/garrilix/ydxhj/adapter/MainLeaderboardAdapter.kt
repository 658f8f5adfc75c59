/*
 * Binds MainLeaderboard entries into three-cell rows of sort value, user id and step count. The
 * first row is shaded with color_F8F8F8 and every other row is white, by recolouring each
 * ShapeTextView's drawable builder and then reapplying it as the background.
 */
package com.garrilix.ydxhj.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.MainLeaderboard
import com.garrilix.ydxhj.R

/**
 * 排行榜adapter
 *
 **/
class MainLeaderboardAdapter: BaseQuickAdapter<MainLeaderboard, BaseViewHolder>(R.layout.item_main_leaderboard) {

    override fun convert(holder: BaseViewHolder, item: MainLeaderboard) {
        val tvName= holder.getView<ShapeTextView>(R.id.tv_name)
        val tvId= holder.getView<ShapeTextView>(R.id.tv_id)
        val tvStep= holder.getView<ShapeTextView>(R.id.tv_step)

        // The tv_name cell receives item.sort, so the first column holds the sort value rather
        // than a name.
        holder.setText(R.id.tv_name, item.sort)
        holder.setText(R.id.tv_id, item.uid)
        holder.setText(R.id.tv_step, item.buShu)

        // layoutPosition 0 is the top row of the list, so only that row is shaded grey.
        if (holder.layoutPosition==0 ) {
            tvName.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.color_F8F8F8))
            tvId.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.color_F8F8F8))
            tvStep.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.color_F8F8F8))
        }else{
            // Rows are recycled, so this branch must reset the fill to white; otherwise a holder
            // that once showed position 0 would keep its grey cells at other positions.
            tvName.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            tvId.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            tvStep.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
        // intoBackground() runs after both branches on all three views, so it always sees the colour
        // just chosen for this position.
        tvName.shapeDrawableBuilder.intoBackground()
        tvId.shapeDrawableBuilder.intoBackground()
        tvStep.shapeDrawableBuilder.intoBackground()
    }
}
