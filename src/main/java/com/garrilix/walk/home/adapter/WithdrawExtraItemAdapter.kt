/*
 * Fills each row of the extra-reward list with the item's text, plus a status label and a status
 * colour, both looked up by the item's status number.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R

/** The reward videos' rows: each drawn by its status, 2 done, 1 current, 0 pending. */
class WithdrawExtraItemAdapter : BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra) {

    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        holder.setText(R.id.tv_name, item.text)
        // The status indexes both arrays directly, so only 0, 1 and 2 are valid; any other value
        // throws ArrayIndexOutOfBoundsException.
        holder.setText(R.id.tv_status, STATUS_TEXTS[item.status])
        holder.setTextColor(R.id.tv_status, STATUS_COLORS[item.status])
    }

    companion object {
        val STATUS_TEXTS = arrayOf("待完成", "进行中", "已完成")
        private val STATUS_COLORS = intArrayOf(Color.parseColor("#999999"), Color.parseColor("#FF5A3C"), Color.parseColor("#34AE8F"))
    }
}
