/*
 * Drives MainActivity under Robolectric through its first start: a consent dialog with two links,
 * no fragment until the positive button is pressed, then the main fragment and a bar of four tabs,
 * and finally a second start that reuses the consent already given. start() builds the activity
 * through setup and drains the main looper, and shown() reads whatever fragment sits in
 * fl_container. The activity-recognition permission and a bind target for TodayStepService are set
 * on the application before start(), so they exist whenever the started app looks for them.
 */
package com.garrilix.ydxhj

import android.content.ComponentName
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.app.AppContext
import com.garrilix.ydxhj.fragment.ToolMainFragment
import com.garrilix.ydxhj.fragment.ToolMeditationFragment
import com.garrilix.ydxhj.fragment.ToolSportsClockInFragment
import com.garrilix.ydxhj.fragment.ToolUserFragment
import com.today.step.lib.TodayStepService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_container)

    @Test
    fun firstStartAsksConsentThenShowsTheTabs() {
        val app = AppContext.instance
        shadowOf(app).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION)
        val service = Robolectric.buildService(TodayStepService::class.java).create().get()
        // A bind to the TodayStepService component gets this created service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(android.content.Intent()))

        val first = start()
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertNull(first.shown())
        val message = consent.findViewById<TextView>(android.R.id.message)!!.text as Spanned
        assertEquals(2, message.getSpans(0, message.length, ClickableSpan::class.java).size)
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(first.shown() is ToolMainFragment)
        assertEquals("0", first.shown()!!.requireView().findViewById<TextView>(R.id.tv_data_one).text.toString())

        val tabs = first.findViewById<LinearLayout>(R.id.ll_tabs)
        listOf(ToolMeditationFragment::class, ToolSportsClockInFragment::class, ToolUserFragment::class, ToolMainFragment::class)
            .forEachIndexed { i, screen ->
                tabs.getChildAt((i + 1) % 4).performClick()
                idle()
                assertEquals(screen, first.shown()!!::class)
            }

        val second = start()
        assertTrue(second.shown() is ToolMainFragment)
        // Getting the same dialog object as before means the second start showed no new consent
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() === consent)
    }

    @Test
    fun decliningConsentClosesTheApp() {
        val activity = start()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
