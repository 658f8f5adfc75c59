/*
 * Tests the extra-withdrawal popup and dialog fragment against a local ApiServer, whose address is
 * stored as api_base_url while the test is being constructed. Tests read the name and status
 * columns of the row list and use advance() to move the main looper's clock, which drives the
 * countdown. They then check callbacks, toasts, the success dialog and RefreshHomeEvent posts. The
 * server is stopped and this is unregistered from EventBus after each test.
 */
package com.garrilix.walk

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.WithdrawExtraBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.dialog.WithdrawExtraDialog
import com.garrilix.walk.dialog.WithdrawExtraDialogFragment
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.garrilix.ydxhj.idle
import com.lxj.xpopup.XPopup
import java.net.URL
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import unnamed.PrefsHelper
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class WithdrawExtraTest {
    /**
     * Port 0 lets the server take any free port, which port() reads back.
     */
    private val server = ApiServer.start(0)
    /**
     * The address is stored during construction, before the activity below is built.
     */
    private val base = "http://localhost:${server.port()}/".also { PrefsHelper.putString("api_base_url", it) }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Positions of the RefreshHomeEvents received while this is registered.
     */
    private val refreshes = mutableListOf<Int>()

    @Subscribe
    fun onRefresh(event: RefreshHomeEvent) {
        refreshes += event.position
    }

    @After
    fun stop() {
        server.stop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Checks the condition up to 150 times and calls idle(20) while it is false. It never fails by
     * itself, so the asserts that follow catch a timeout.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(150) { if (!done()) idle(20) }

    /**
     * Moves the main looper's clock forward and runs whatever falls due in that time.
     */
    private fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, MILLISECONDS)

    /**
     * One text per row currently attached to the recycler, so rows that are scrolled away are not
     * counted.
     */
    private fun column(root: View, id: Int) = root.findViewById<RecyclerView>(R.id.recycler)
        .let { rows -> List(rows.childCount) { rows.getChildAt(it).findViewById<TextView>(id).text.toString() } }

    private fun openFragment() = WithdrawExtraDialogFragment.newInstance().also {
        it.showIn(activity.supportFragmentManager)
        // Returns once the fragment has a view and at least one row shows a status.
        idleUntil { it.view != null && column(it.requireView(), R.id.tv_status).isNotEmpty() }
    }

    @Test
    fun popupShowsWatchedVideosAndReports() {
        // Calls the server's reward_video twice for this user's ID; the popup later shows two
        // finished videos.
        repeat(2) { URL("${base}reward_video?uid=${UserManager.instance.getUserId()}").readText() }
        val reported = mutableListOf<List<Int>>()
        // Each callback is recorded as [action, finished, needed].
        val popup = WithdrawExtraDialog(activity) { action, finished, needed -> reported += listOf(action, finished, needed) }
        popup.viewModel = WithdrawExtraViewModel()
        XPopup.Builder(activity).asCustom(popup).show()
        idle()
        advance(100)
        idleUntil { column(popup, R.id.tv_name).size == 5 }
        assertEquals((1..5).map { "看第${it}个视频" }, column(popup, R.id.tv_name))
        // Two videos are done, the third is in progress and the last two are waiting.
        assertEquals(listOf("已完成", "已完成", "进行中", "待完成", "待完成"), column(popup, R.id.tv_status))
        // The withdraw button stays hidden while videos remain.
        assertFalse(popup.findViewById<View>(R.id.withdrawBtn).isShown)
        popup.findViewById<View>(R.id.watchVideoButton).performClick()
        popup.findViewById<View>(R.id.closeButton).performClick()
        // Watching reports action 1 with 2 finished of 5 needed, and closing reports all zeros.
        assertEquals(listOf(listOf(1, 2, 5), listOf(0, 0, 0)), reported)
    }

    @Test
    fun fragmentWatchesVideosThenWithdraws() {
        EventBus.getDefault().register(this)
        val root = openFragment().requireView()
        val button = root.findViewById<TextView>(R.id.countdownTv)
        // When the fragment opens, the close and watch buttons are hidden, the button counts down
        // from 5 seconds and the content is invisible.
        assertEquals(listOf(false, false), listOf(R.id.closeButton, R.id.watchVideoButton).map { root.findViewById<View>(it).isShown })
        assertEquals("去完成（5s）", button.text.toString())
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.contentView).visibility)
        // After 3 seconds the countdown reads 2 and the content is shown.
        advance(3000)
        assertEquals("去完成（2s）", button.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.contentView).visibility)
        for (watched in 1..5) {
            // Reaching 5 s finishes the first video, and each further 5 s finishes one more; every
            // step waits until the rows show that count.
            advance(if (watched == 1) 2000 else 5000)
            idleUntil { column(root, R.id.tv_status).count { it == "已完成" } == watched }
        }
        assertEquals(List(5) { "已完成" }, column(root, R.id.tv_status))
        assertEquals("去提现", button.text.toString())
        // With all five done the button reads 去提现, and tapping it withdraws.
        root.findViewById<View>(R.id.withdrawBtn).performClick()
        // The wait ends at the home refresh event. By then the success dialog shows the amount and
        // the next target, and the fragment is gone.
        idleUntil { refreshes.isNotEmpty() }
        val success = ShadowDialog.getLatestDialog()
        assertEquals("+0.3", success.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals("再看6个视频可再提现0.3元", success.findViewById<TextView>(R.id.targetTv).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("WithdrawFragment"))
        assertEquals(listOf(RefreshHomeEvent.POSITION_HOME_MAIN), refreshes)
    }

    @Test
    fun rowStatesScrollAndRefusedWithdrawal() {
        val fragment = openFragment()
        val root = fragment.requireView()
        fun progress(needed: Int, finished: Int) {
            // Pushes a bean straight into the view model's LiveData: needed and finished vary, the
            // other fields stay fixed.
            fragment.viewModel.ewjlData.value = WithdrawExtraBean(needed, finished, "w1", "", false, false, 0.3f)
            idle()
        }
        // At 3 of 10, the first three rows are done and the fourth is in progress.
        progress(10, 3)
        assertEquals(listOf("已完成", "已完成", "已完成", "进行中", "待完成"), column(root, R.id.tv_status))
        assertEquals("看第1个视频", column(root, R.id.tv_name)[0])
        // At 4 of 10 the list has scrolled, so the first attached row is now the fourth video.
        progress(10, 4)
        assertEquals("看第4个视频", column(root, R.id.tv_name)[0])
        // Even at 5 of 5 set this way, the withdrawal is refused with a toast and the fragment
        // stays.
        progress(5, 5)
        root.findViewById<View>(R.id.withdrawBtn).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("观看视频次数不足", ShadowToast.getTextOfLatestToast())
        assertEquals(fragment, activity.supportFragmentManager.findFragmentByTag("WithdrawFragment"))
        // After 3 more seconds, a tap on the content area dismisses the fragment.
        advance(3000)
        root.findViewById<View>(R.id.contentView).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("WithdrawFragment"))
    }
}
