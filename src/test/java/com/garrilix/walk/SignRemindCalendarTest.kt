/*
 * Tests SignRemindCalendarUtil against Robolectric's in-memory CalendarProvider, registered under
 * the calendar authority. Each test grants calendar permissions, calls checkPermissionAndRemind
 * through run(), and checks three things: the codes passed to the util's callBack, the events
 * stored as (title, start) pairs sorted by start, and EventBus posts. at() builds the expected
 * start times.
 */
package com.garrilix.walk

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import calendar.CalendarProvider
import com.garrilix.common.bean.SignCalendarRemindEvent
import com.garrilix.walk.utils.calendarutil.SignRemindCalendarUtil
import com.garrilix.walk.utils.calendarutil.addCalendarEvent
import com.garrilix.ydxhj.idle
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The exact titles the morning and evening reminders must carry.
 */
private const val MORNING = "【运动小伙计】\uD83E\uDDE7可以登录提现啦~最高5元，看你能提多少"
private const val EVENING = "【运动小伙计】⚠\uFE0F紧急提醒，您有金额未提现，将在24时失效！"

@RunWith(RobolectricTestRunner::class)
class SignRemindCalendarTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val codes = mutableListOf<Int>()
    /**
     * Each code given to callBack is appended, so the order of codes can be checked.
     */
    private val util = SignRemindCalendarUtil().apply { callBack = { codes += it } }

    init {
        // The provider is registered in init, so it is in place before any test queries the
        // content resolver.
        Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    }

    /**
     * Reads every event's title and start time, sorted by start so insertion order does not
     * matter. The !! fails the test if the query returns no cursor.
     */
    private fun events() = activity.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE, Events.DTSTART), null, null, null)!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) to c.getLong(1) } }.sortedBy { it.second }

    /**
     * A time offset by day from today at hour:30:00.000 local time; for example, at(1, 9) is
     * tomorrow at 9:30.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, day)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun run(isLinePermission: Boolean, codeCount: Int) {
        util.checkPermissionAndRemind(activity, isLinePermission)
        // Calls idle(40) up to 50 times while fewer than codeCount codes have arrived, then calls
        // idle(200) once more. It never fails by itself.
        repeat(50) { if (codes.size < codeCount) idle(40) }
        idle(200)
    }

    @Test
    fun writesTwoRemindersADayForAWeek() {
        // Without calendar permissions the util reports 0.
        run(true, 1)
        assertEquals(listOf(0), codes)
        shadowOf(activity.application).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
        // needsSignReminder is true before the week is written and false afterwards.
        assertTrue(SignRemindCalendarUtil.needsSignReminder(activity))
        run(true, 2)
        assertEquals(listOf(0, 1), codes)
        // The expected week: today and the six days after, each with a 9:30 morning and a 20:30
        // evening reminder, 14 events in all.
        val week = (0 until 7).flatMap { listOf(MORNING to at(it, 9), EVENING to at(it, 20)) }
        assertEquals(week, events())
        assertFalse(SignRemindCalendarUtil.needsSignReminder(activity))
        // A further run adds nothing, so the same 14 events remain.
        run(true, 3)
        assertEquals(week, events())
    }

    @Test
    fun needsBothPermissionsAndKeepsStandingReminders() {
        // Write access alone is not enough: the run still reports 0.
        shadowOf(activity.application).grantPermissions(WRITE_CALENDAR)
        run(true, 1)
        assertEquals(listOf(0), codes)
        shadowOf(activity.application).grantPermissions(READ_CALENDAR)
        // A reminder for tomorrow at 9:30 is added directly before the run.
        addCalendarEvent(activity, MORNING, "", at(1, 9), 0)
        // With both permissions, the false flag and that reminder standing, nothing is written and
        // no code arrives. run() stops waiting after its polls, because a second code never comes.
        run(false, 2)
        assertEquals(listOf(MORNING to at(1, 9)), events())
        assertEquals(listOf(0), codes)
    }

    private val posted = mutableListOf<Boolean>()

    /**
     * While registered, EventBus delivers each SignCalendarRemindEvent here, and posted keeps its
     * needRemind flags.
     */
    @Subscribe
    fun onRemind(event: SignCalendarRemindEvent) {
        posted += event.needRemind
    }

    @Test
    fun withoutTheWeekFlagWritesTheWeekAndPostsIt() {
        shadowOf(activity.application).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
        EventBus.getDefault().register(this)
        run(false, 1)
        EventBus.getDefault().unregister(this)
        // With an empty calendar, the same 14-event week is written even though the flag is false.
        assertEquals((0 until 7).flatMap { listOf(MORNING to at(it, 9), EVENING to at(it, 20)) }, events())
        // Exactly one event is posted, with needRemind false, and no toast is shown.
        assertEquals(listOf(false), posted)
        assertNull(ShadowToast.getLatestToast())
    }
}
