/*
 * Tests CommonListAdapter in a ListView and CommonRecyclerAdapter in a RecyclerView under the same
 * rules. A "#" item gets the header layout, any other item the adapter's own, and each row's
 * tv_title shows position:item. Each test checks the first binding, which row views are reused and
 * the rows after setData. The recycler test also checks the item click listener.
 */
package com.garrilix.ydxhj

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.widget.adapter.CommonListAdapter
import com.garrilix.walk.widget.adapter.CommonRecyclerAdapter
import com.garrilix.walk.widget.adapter.CommonViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** "#" rows use the header layout, the others the adapter's own. */
    private fun layoutOf(item: Any?, own: Int) = if (item == "#") R.layout.item_meditation_header else own

    /**
     * Writes, for example, 0:a, so both the position and the item are visible.
     */
    private fun bindRow(holder: CommonViewHolder, item: Any?, position: Int) {
        holder.setText2(R.id.tv_title, "$position:$item")
    }

    /**
     * Reads tv_title from each child, so both layouts must have a view with that id.
     */
    private fun shown(list: ViewGroup) = list.children.map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toList()

    @Test
    fun listAdapterBindsRecyclesAndReplaces() {
        val adapter = object : CommonListAdapter(activity, R.layout.item_mine, listOf("a", "b")) {
            // Falls back to the adapter's own viewType for any item other than "#".
            override fun getViewType(item: Any?) = layoutOf(item, viewType)
            override fun bind(viewHolder: CommonViewHolder, item: Any?, position: Int) = bindRow(viewHolder, item, position)
        }
        val list = ListView(activity).also { it.adapter = adapter; activity.setContentView(it) }
        idle()
        assertEquals(listOf("0:a", "1:b"), shown(list))
        val row = list.getChildAt(0)
        // A convert view of the same type is reused: the same row comes back for position 1.
        assertSame(row, adapter.getView(1, row, list))
        adapter.setData(listOf("#"))
        // After setData with a header item, the old row no longer fits its type, so a new view is
        // made.
        assertNotSame(row, adapter.getView(0, row, list))
        idle()
        assertEquals(listOf("0:#"), shown(list))
    }

    @Test
    fun recyclerAdapterBindsReplacesAndReportsClicks() {
        var clicked = -1
        val adapter = object : CommonRecyclerAdapter(activity, R.layout.item_mine, listOf("a", "b")) {
            override fun getViewType(item: Any?) = layoutOf(item, viewType)
            override fun bind(viewHolder: CommonViewHolder, item: Any?, position: Int) = bindRow(viewHolder, item, position)
        }
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
        }
        idle()
        assertEquals(listOf("0:a", "1:b"), shown(list))
        // Tapping the second row reports position 1.
        list.getChildAt(1).performClick()
        assertEquals(1, clicked)
        val rows = list.children.toList()
        adapter.setData(listOf("c", "#"))
        idle()
        assertEquals(listOf("0:c", "1:#"), shown(list))
        // The row for c is one of the earlier rows, reused. The header row's root is a TextView,
        // while the own layout's root is a LinearLayout.
        assertTrue(list.getChildAt(0) in rows)
        assertTrue(list.getChildAt(1) is TextView && list.getChildAt(0) is LinearLayout)
    }
}
