/*
 * Binds SportsEvent items into item_sports_clock_in rows by handing each item to the row's
 * generated data binding.
 */
package com.garrilix.ydxhj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.ItemSportsClockInBinding
import unnamed.SportsEvent

class ToolSportsClockInAdapter :BaseQuickAdapter<SportsEvent, BaseDataBindingHolder<ItemSportsClockInBinding>>(R.layout.item_sports_clock_in){

    override fun convert(holder: BaseDataBindingHolder<ItemSportsClockInBinding>, item: SportsEvent) {
        val binding = holder.dataBinding
        binding?.setData(item)
        // Applies the data now rather than on the next frame, so a recycled row does not briefly
        // show its previous item.
        binding?.executePendingBindings()
    }
}
