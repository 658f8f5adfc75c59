/*
 * Checks the meditation list and its timer screen, each opened the way the app opens them and
 * pointed at a local ApiServer through the api_base_url preference. The countdown is driven by
 * run(), which moves the main looper's clock on, while idle(1500) in openTimer waits in real time
 * for the music request. Media players report every track as 3,600,000 ms long and ready at once.
 * A 10:00 session shows 08'59 after 60,500 ms, since 8:59.5 remains and take(5) keeps only minutes
 * and whole seconds.
 */
package com.garrilix.ydxhj

import android.graphics.Canvas
import android.graphics.Paint
import android.media.AudioManager
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.fragment.ToolMeditationFragment
import com.garrilix.ydxhj.view.CircularProgressView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import server.ApiServer
import unnamed.MusicPlayerManager
import unnamed.PrefsHelper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MeditationTest {
    private val server = ApiServer.start(0)

    @Before
    fun setUp() {
        // The player is one per process; each test starts a new app.
        ReflectionHelpers.setStaticField(MusicPlayerManager::class.java, "instance", null)
        // This is set before any screen opens, so that screen's requests reach this test's server
        // on the port it actually got.
        PrefsHelper.putString("api_base_url", "http://localhost:${server.port()}/")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
    }

    @After
    fun tearDown() = server.stop()

    private fun list() = openScreen(ToolMeditationFragment()).get()

    private fun RecyclerView.layOut() = apply {
        // Without a measure and layout the RecyclerView has no child rows to find or tap, and a
        // height of 5000 px holds all twelve rows.
        measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 720, 5000)
    }

    /** Taps the session at position in the list and opens the timer it starts. */
    private fun openTimer(position: Int): ActivityController<BaseReplaceFragmentActivity> {
        val list = list()
        list.findViewById<RecyclerView>(R.id.recyclerView).layOut().getChildAt(position).performClick()
        // Robolectric records startActivity without running it, so the timer is built from the
        // intent the tap started.
        val timer = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        idle(1500)
        return timer
    }

    private fun BaseReplaceFragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun BaseReplaceFragmentActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun BaseReplaceFragmentActivity.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun BaseReplaceFragmentActivity.ring() = ReflectionHelpers.getField<Float>(findViewById(R.id.circleCenter), "progress")
    private fun BaseReplaceFragmentActivity.time() = text(R.id.tvCountDown).take(5)
    // Seconds are read half a second off the tick, since each redraw moves the test clock on a little.
    private fun run(millis: Long) = ShadowLooper.idleMainLooper(millis, MILLISECONDS)

    @Test
    fun listShowsFourHeadersAndEightSessionsWithDurations() {
        val rows = list().findViewById<RecyclerView>(R.id.recyclerView).layOut().children.toList()
        // Session rows carry tv_duration, while header rows are plain TextViews, as the cast below
        // needs.
        val (sessions, headers) = rows.partition { it.findViewById<TextView?>(R.id.tv_duration) != null }
        assertEquals(listOf("睡前冥想", "晨间冥想", "午后冥想", "舒缓解压"), headers.map { (it as TextView).text })
        assertEquals(listOf("10:00", "20:00", "08:00", "15:00", "05:00", "10:00", "08:00", "15:00").map { "冥想时长:$it" },
            sessions.map { it.findViewById<TextView>(R.id.tv_duration).text })
        // With a 720 px header, a session row must be under 480 px wide, since 720 > w * 3 / 2.
        assertTrue(headers[0].width > sessions[0].width * 3 / 2)
    }

    @Test
    fun tapOpensTimerWithSessionBackgroundAndDuration() {
        // Rows run header, session, session for each group, so position 4 is the third session,
        // the 08:00 one; position 1 is the first, 10:00 long.
        val timer = openTimer(4).get()
        assertEquals(R.mipmap.bg_meditation_2, timer.image(R.id.ivBg))
        assertEquals("08'00\"00", timer.text(R.id.tvCountDown))
    }

    @Test
    fun timerPlaysTracksCountsDownPausesAndEndsEarly() {
        val timer = openTimer(1).get()
        assertEquals("森林晨曦", timer.text(R.id.tvSong))
        // Music already plays on opening, so the button shows the pause icon.
        assertEquals(R.mipmap.icon_music_pause, timer.image(R.id.ivPause))
        timer.click(R.id.ivNext)
        idle()
        assertEquals("海浪轻语", timer.text(R.id.tvSong))
        timer.click(R.id.ivPause)
        assertEquals(R.mipmap.icon_music_play, timer.image(R.id.ivPause))
        timer.click(R.id.ivPause)
        assertEquals(R.mipmap.icon_music_pause, timer.image(R.id.ivPause))
        timer.click(R.id.btnStartMeditation)
        run(60_500)
        assertEquals("08'59", timer.time())
        // 36.3 is 60.5 s of the 600 s session expressed as degrees: 60.5 / 600 × 360.
        assertEquals(36.3f, timer.ring(), 0.1f)
        timer.click(R.id.btnPause)
        val held = timer.text(R.id.tvCountDown)
        run(30_000)
        assertEquals("继续", timer.text(R.id.btnPause))
        // While the timer is paused, 30 s on the clock leave the display unchanged and the button
        // offers to continue.
        assertEquals(held, timer.text(R.id.tvCountDown))
        timer.click(R.id.btnPause)
        run(30_000)
        // 8:59.5 less the 30 s after resuming is 8:29.5; the 30 s spent paused do not count.
        assertEquals("08'29", timer.time())
        timer.click(R.id.btnEarlyTermination)
        assertTrue(timer.isFinishing)
    }

    @Test
    fun ringIsDrawnWholeInsideItsView() {
        val ring = openTimer(1).get().findViewById<CircularProgressView>(R.id.circleCenter)
        val outer = mutableListOf<Float>()
        ring.draw(object : Canvas() {
            // Each drawn shape logs its outer edge: a stroke straddles its path, so half its width
            // lies outside the radius or outside the arc's half-width.
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { outer += radius + paint.strokeWidth / 2 }
            override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) {
                outer += (right - left) / 2 + paint.strokeWidth / 2
            }
        })
        assertEquals(2, outer.size)
        assertTrue(outer.all { it <= minOf(ring.width, ring.height) / 2f })
    }

    @Test
    fun finishDialogRestartsFromFullDurationOrGoesHome() {
        // Position 7 is the fifth session, 05:00 long.
        val timer = openTimer(7).get()
        timer.click(R.id.btnStartMeditation)
        // 300.5 s runs the five minutes out, which shows the finish dialog.
        run(300_500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgain).performClick()
        run(60_500)
        // Again restarts from the full 5:00, so 60.5 s later 3:59.5 remain.
        assertEquals("03'59", timer.time())
        // 240 s more take 3:59.5 past zero, so the finish dialog shows again.
        run(240_000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGoHome).performClick()
        assertTrue(timer.isFinishing)
    }

    @Test
    fun interruptionPausesKeepingTimeLeftAndResumesOnReturn() {
        val screen = openTimer(1)
        val timer = screen.get()
        timer.click(R.id.btnStartMeditation)
        run(60_500)
        // Sends a focus loss to the listener the app last registered with AudioManager, as another
        // app taking the audio would.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
            .lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        val held = timer.text(R.id.tvCountDown)
        run(30_000)
        assertEquals("继续", timer.text(R.id.btnPause))
        assertEquals(R.mipmap.icon_music_play, timer.image(R.id.ivPause))
        assertEquals(held, timer.text(R.id.tvCountDown))
        // Leaving the screen and returning restarts the music and the countdown; the 30 s held
        // during the loss do not count.
        screen.pause().resume()
        assertEquals(R.mipmap.icon_music_pause, timer.image(R.id.ivPause))
        run(30_000)
        assertEquals("暂停", timer.text(R.id.btnPause))
        assertEquals("08'29", timer.time())
    }

    @Test
    fun failedMusicRequestLeavesNoTrackAndTheTimerRunning() {
        // With the server down, the music request fails before the timer opens.
        server.stop()
        val timer = openTimer(1).get()
        timer.click(R.id.ivPause)
        assertEquals("", timer.text(R.id.tvSong))
        assertEquals(R.mipmap.icon_music_play, timer.image(R.id.ivPause))
        timer.click(R.id.btnStartMeditation)
        run(60_500)
        // The countdown runs with no track at all.
        assertEquals("08'59", timer.time())
    }
}
