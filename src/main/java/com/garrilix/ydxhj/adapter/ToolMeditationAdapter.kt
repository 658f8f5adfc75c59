/*
 * Shows a fixed meditation menu in a RecyclerView, mixing header rows and session rows through two
 * view types taken from MeditationItem.type. The list is built once in init. getItemViewType picks
 * the layout in onCreateViewHolder, and onBindViewHolder casts the holder to match. Tapping a
 * session row passes its item to the listener given to setListener.
 */
package com.garrilix.ydxhj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ydxhj.R
import java.util.ArrayList
import unnamed.TimeFormatUtils

class ToolMeditationAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: ArrayList<MeditationItem>
    interface OnItemClickListener {
        fun onItemClick(item:MeditationItem)
    }
    private var listener:OnItemClickListener ?=null
    /**
     * Each header (type 0) is followed by a beginner and an advanced session that share one stage
     * number from 1 to 4, giving twelve rows in total.
     */
    init{
        items = ArrayList()
        items.add(MeditationItem(0, "睡前冥想"))
        // Durations are in milliseconds: 10 * 60 * 1000L = 600000 for ten minutes.
        items.add(MeditationItem(1, "初级版", 10 * 60 * 1000L, 1))
        items.add(MeditationItem(1, "进阶版", 20 * 60 * 1000L, 1))
        items.add(MeditationItem(0, "晨间冥想"))
        items.add(MeditationItem(1, "初级版", 8 * 60 * 1000L, 2))
        items.add(MeditationItem(1, "进阶版", 15 * 60 * 1000L, 2))
        items.add(MeditationItem(0, "午后冥想"))
        items.add(MeditationItem(1, "初级版", 5 * 60 * 1000L, 3))
        items.add(MeditationItem(1, "进阶版", 10 * 60 * 1000L, 3))
        items.add(MeditationItem(0, "舒缓解压"))
        items.add(MeditationItem(1, "初级版", 8 * 60 * 1000L, 4))
        items.add(MeditationItem(1, "进阶版", 15 * 60 * 1000L, 4))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        val itemBean = getItem(position)
        // The casts rely on onCreateViewHolder having built a HeaderViewHolder for type 0 and a
        // ContentViewHolder for any other type.
        if (viewType == 0) {
            val headerHolder: HeaderViewHolder = holder as HeaderViewHolder
            headerHolder.titleView.setText(itemBean.title)
        } else {
            val contentHolder: ContentViewHolder = holder as ContentViewHolder
            contentHolder.titleView.setText(itemBean.title)
            // The millisecond duration is cut to whole seconds before formatting, so 600000
            // becomes 600.
            contentHolder.durationView.setText("冥想时长:${TimeFormatUtils.formatSeconds((itemBean.duration / 1000).toInt())}")
            // A new click listener is set on each bind, replacing the one left from the row's
            // previous item.
            contentHolder.itemView.setOnClickListener {
                dispatchItemClick(itemBean)
            }
        }
    }

    /**
     * If no listener is set, or it was cleared with null, taps do nothing.
     */
    private fun dispatchItemClick(itemBean: MeditationItem) {
        listener?.onItemClick(itemBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 gets the content layout.
        if (viewType == 0) {
            val itemView: View = inflater.inflate(R.layout.item_meditation_header, parent, false)
            return HeaderViewHolder(itemView)
        } else {
            val itemView: View = inflater.inflate(R.layout.item_meditation_content, parent, false)
            return ContentViewHolder(itemView)
        }
    }

    fun getItem(position:Int):MeditationItem{
        return items[position]
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val durationView: TextView = itemView.findViewById(R.id.tv_duration)
    }


    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
