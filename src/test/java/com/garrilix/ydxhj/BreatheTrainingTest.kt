/*
 * Drives the breathing-training screen by stepping the main looper's clock: through its 3-2-1
 * countdown, a minute of alternating inhale and exhale phases, and the finish dialog.
 * breatheUntilDialog groups samples of the training text into phases, which assertBreathesAMinute
 * checks. The tests then use the dialog's again and home buttons and the title bar's back button.
 */
package com.garrilix.ydxhj

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.fragment.ToolBreatheTrainingFragment
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BreatheTrainingTest {
    /**
     * The two text views are looked up once and reused, so the tests rely on again keeping the
     * same views.
     */
    private val screen: ActivityController<BaseReplaceFragmentActivity> = openScreen(ToolBreatheTrainingFragment())
    private val countDown = screen.get().findViewById<TextView>(R.id.tv_count_down)
    private val training = screen.get().findViewById<TextView>(R.id.tv_training)

    /**
     * Advances the main looper by the given time and runs whatever falls due.
     */
    private fun step(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** Runs until the finish dialog shows; the phases seen, each as the training text's (text, size) samples. */
    private fun breatheUntilDialog(): List<List<Pair<String, Float>>> {
        val phases = mutableListOf<MutableList<Pair<String, Float>>>()
        // Animation frames then run only as the clock moves on, so the text's size can be seen changing,
        // and frames no longer move the clock on by themselves while the test idles.
        ShadowChoreographer.setPaused(true)
        // Caps the loop at 100 s of uptime; check throws if no dialog appears by then.
        val end = SystemClock.uptimeMillis() + 100_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true) {
            check(SystemClock.uptimeMillis() < end)
            step(100)
            val sample = training.text.toString() to training.textSize
            // Samples taken while the training text is hidden are dropped.
            if (!training.isShown) continue
            // A sample with the same text as the current phase joins it, and a new text opens a
            // new phase, so inhale, exhale, inhale makes three phases.
            if (phases.lastOrNull()?.last()?.first == sample.first) phases.last() += sample else phases += mutableListOf(sample)
        }
        return phases
    }

    /** 20 phases of 3 s (60 s), from inhale on, alternating; inhale grows the text, exhale shrinks it. */
    private fun assertBreathesAMinute(phases: List<List<Pair<String, Float>>>) {
        // With a sample every 100 ms, the 60 s must show exactly 20 changes of text.
        assertEquals(20, phases.size)
        phases.forEachIndexed { i, phase ->
            assertEquals(if (i % 2 == 0) "吸气" else "呼气", phase[0].first)
            // Inhale phases must end larger than they began, and exhale phases must not.
            assertEquals(i % 2 == 0, phase.last().second > phase[0].second)
        }
    }

    @Test
    fun countsDownBreathesAMinuteThenAgainOrHome() {
        // Reads the countdown, then steps one second, three times over.
        assertEquals(listOf("3", "2", "1"), List(3) { countDown.text.toString().also { step(1000) } })
        assertBreathesAMinute(breatheUntilDialog())
        // Again closes the dialog, shows 3 once more and hides the training text.
        tapInDialog(R.id.tv_again)
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("3", countDown.text.toString())
        assertTrue(countDown.isShown && !training.isShown)
        breatheUntilDialog()
        // Home finishes the activity.
        tapInDialog(R.id.tv_go_home)
        assertTrue(screen.get().isFinishing)

        // A second screen checks that the title bar's left view also finishes it.
        val other = openScreen(ToolBreatheTrainingFragment()).get()
        other.findViewById<TitleBar>(R.id.title_bar).leftView.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun againRestartsFromInhaleAndResumingKeepsTheCountDown() {
        // Pausing and resuming at 1.5 s must not restart the countdown: it still shows 2.
        step(1500)
        screen.pause().resume()
        idle()
        assertEquals("2", countDown.text.toString())
        breatheUntilDialog()
        tapInDialog(R.id.tv_again)
        // After again, a full minute starting from inhale is checked once more.
        assertBreathesAMinute(breatheUntilDialog())
    }
}
