/*
 * Covers the sports clock-in list, its detail timer and the CircularView ring. list() opens the
 * list screen and gives background work 500 ms of real time. cards() joins each card's title with
 * its count text, and tap() clicks and then waits the given real time, which the detail's timer
 * needs in order to move. The first test counts through the database: a finished clock-in adds one
 * to the list, and the count still shows after the database is closed and the screen is opened
 * again.
 */
package com.garrilix.ydxhj

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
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
import com.garrilix.ydxhj.view.CircularView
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
        // The grid shows three cards per row.
        assertEquals(3, (list.get().findViewById<RecyclerView>(R.id.rv_list).layoutManager as GridLayoutManager).spanCount)
        // There are six events, none clocked in yet.
        assertEquals(listOf("跑步", "跳绳", "骑行", "游泳", "瑜伽", "健身操").map { it + "打卡0次" }, list.get().cards())
        list.get().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(list.get()).nextStartedActivity)
            .setup().get().also { idle(500) }
        assertEquals("跑步", detail.title())
        detail.tap(R.id.btn_start, 2000)
        // After 2 s of real waiting, the elapsed time has moved off 00:00:00.
        assertNotEquals("00:00:00", detail.time())
        detail.tap(R.id.btn_interrupt, 500)
        val held = detail.time()
        idle(1500)
        assertEquals("继续", (detail.findViewById<TextView>(R.id.btn_interrupt)).text)
        // While interrupted, the time holds for 1.5 s and the button offers to continue.
        assertEquals(held, detail.time())
        detail.tap(R.id.btn_interrupt, 2000)
        assertNotEquals(held, detail.time())
        detail.tap(R.id.btn_done, 500)
        assertTrue(detail.isFinishing)
        val done = detail.time()
        idle(1500)
        // Done finishes the screen and stops the time.
        assertEquals(done, detail.time())
        // Pausing and resuming makes the list show the new count.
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
        // The activity is built with no intent, so the title of event 2 can only come from the
        // saved fragment.
        val restored = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup(saved).also { idle(500) }
        assertEquals("跳绳", restored.get().title())
        val unknown = openScreen(ToolSportsClockInDetailFragment(), bundleOf("sports_event_id" to 99)).also { idle(500) }
        // An id that matches no event leaves the title empty rather than failing.
        assertEquals("", unknown.get().title())
    }

    @Test
    fun ringTakesItsWidthAndColourFromTheLayout() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cv_width, "10px").addAttribute(R.attr.cv_color, "#FF0000").build()
        val ring = CircularView(Robolectric.buildActivity(Activity::class.java).setup().get(), attrs)
        // The ring is laid out as a 100 px square without a measure pass.
        ring.layout(0, 0, 100, 100)
        val drawn = mutableListOf<Triple<Float, Float, Int>>()
        ring.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { drawn += Triple(radius, paint.strokeWidth, paint.color) }
        })
        // One circle is drawn: radius 50 − 10 = 40 for a 100 px square with a 10 px stroke, in
        // red.
        assertEquals(listOf(Triple(40f, 10f, Color.RED)), drawn)
    }
}
