package com.garrilix.ydxhj

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.fragment.ToolSportsClockInDetailFragment
import com.garrilix.ydxhj.fragment.ToolSportsClockInFragment
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportsClockInTest {
    private fun list() = openScreen(ToolSportsClockInFragment()).also { idle(500) }
    private fun Activity.cards() = findViewById<RecyclerView>(R.id.rv_list).children
        .map { it.findViewById<TextView>(R.id.tv_title).text.toString() + it.findViewById<TextView>(R.id.tv_count).text }.toList()
    private fun Activity.title() = (findViewById<TitleBar>(R.id.title_bar).getChildAt(1) as TextView).text.toString()
    private fun Activity.time() = findViewById<TextView>(R.id.tv_time).text.toString()
    private fun Activity.tap(id: Int, waitMillis: Long) = findViewById<View>(id).performClick().also { idle(waitMillis) }

    @Test
    fun clockInAddsOneThatTheListShowsAndARestartKeeps() {
        val list = list()
        assertEquals(3, (list.get().findViewById<RecyclerView>(R.id.rv_list).layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("跑步", "跳绳", "骑行", "游泳", "瑜伽", "健身操").map { it + "打卡0次" }, list.get().cards())
        list.get().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(list.get()).nextStartedActivity)
            .setup().get().also { idle(500) }
        assertEquals("跑步", detail.title())
        detail.tap(R.id.btn_start, 2000)
        assertNotEquals("00:00:00", detail.time())
        detail.tap(R.id.btn_interrupt, 500)
        val held = detail.time()
        idle(1500)
        assertEquals("继续", (detail.findViewById<TextView>(R.id.btn_interrupt)).text)
        assertEquals(held, detail.time())
        detail.tap(R.id.btn_interrupt, 2000)
        assertNotEquals(held, detail.time())
        detail.tap(R.id.btn_done, 500)
        assertTrue(detail.isFinishing)
        list.pause().resume()
        idle(500)
        assertEquals("跑步打卡1次", list.get().cards()[0])
        DatabaseManager.database.close() // the app ends; started again, it reads the database file
        assertEquals("跑步打卡1次", list().get().cards()[0])
    }

    @Test
    fun eventIdSurvivesRestoringAndAnUnknownIdShowsNoTitle() {
        // The process ends in the background: the screen comes back from its saved state alone.
        val saved = Bundle().also { openScreen(ToolSportsClockInDetailFragment(), bundleOf("sports_event_id" to 2)).saveInstanceState(it) }
        val restored = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup(saved).also { idle(500) }
        assertEquals("跳绳", restored.get().title())
        val unknown = openScreen(ToolSportsClockInDetailFragment(), bundleOf("sports_event_id" to 99)).also { idle(500) }
        assertEquals("", unknown.get().title())
    }
}
