/*
 * Tests the home screen that ToolMainFragment builds, against a local ApiServer and a step service
 * bound through Robolectric. openHome grants activity recognition, hands a binder to any bind of
 * TodayStepService and opens the screen. The binder is either the real service, fed by fake
 * step-counter sensor events, or the Steps stub, whose counts the test sets. Tests read the step
 * and calorie texts, the seven-day chart, the leaderboard rows and the breathe rows. poll() moves
 * the clock on 5 seconds so that the screen reads the service again.
 */
package com.garrilix.ydxhj

import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.IBinder
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.fragment.ToolBreatheTrainingFragment
import com.garrilix.ydxhj.fragment.ToolMainFragment
import com.garrilix.ydxhj.view.DoubleLineChatView
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepService
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import unnamed.DateUtil
import unnamed.PrefsHelper
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = getApplication()
    /**
     * The server's address is stored before any screen opens.
     */
    private val server = ApiServer.start(0).also { PrefsHelper.putString("api_base_url", "http://localhost:${it.port()}/") }
    private lateinit var home: BaseReplaceFragmentActivity

    /** A step service binder that answers what the test sets: today's steps and the per-day JSON. */
    private class Steps(var today: Int, var json: String) : ISportStepInterface.Stub() {
        override fun getCurrentTimeSportStep() = today
        override fun getTodaySportStepArray() = json
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The permission and the binder must be set before the screen opens and binds.
     */
    private fun openHome(binder: IBinder) {
        shadowOf(app).grantPermissions(ACTIVITY_RECOGNITION)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), binder)
        home = openScreen(ToolMainFragment()).get()
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
    private fun tap(id: Int) = home.findViewById<View>(id).performClick().also { idle() }
    private val chart get() = home.findViewById<DoubleLineChatView>(R.id.chartView)
    private fun poll() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
    /**
     * Drops the first of DateUtil's seven names, reverses the rest and appends 今天 as the last
     * slot.
     */
    private fun weekNames() = DateUtil.getWeekList(7).drop(1).reversed() + "今天"

    /** The service's JSON: the given steps of today, yesterday and so on. */
    private fun days(vararg steps: Long) = steps.withIndex().joinToString(",", "[", "]") { (i, step) ->
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -i) }.time
        """{"today":"${DateUtil.format(day, DateUtil.PATTERN)}","step":$step}"""
    }

    /**
     * Each attached leaderboard row, as its name, ID and step TextViews.
     */
    private fun rows() = home.findViewById<RecyclerView>(R.id.rcl_leaderboard).let { list ->
        List(list.childCount) { i -> listOf(R.id.tv_name, R.id.tv_id, R.id.tv_step).map { list.getChildAt(i).findViewById<TextView>(it) } }
    }

    @Test
    fun showsTodaysStepsAndCaloriesFromTheStepService() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)!!)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        val service = Robolectric.buildService(TodayStepService::class.java).create().get()
        openHome(service.onBind(Intent()))
        // Counter readings of 5000, 5600 and 6000 make today's steps 1000, the rise since the
        // first reading.
        floatArrayOf(5000f, 5600f, 6000f).forEach { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(it)).build()) }
        poll()
        assertEquals("1000", text(R.id.tv_data_one))
        // 1000 steps give 37.296 calories by the formula below, shown as 37.
        assertEquals("37", text(R.id.tv_data_two))
        // Today's count is also saved under KEY_DAY_STEP, which the leaderboard test sets
        // directly.
        assertEquals(1000, PrefsHelper.getInt("KEY_DAY_STEP"))
    }

    @Test
    fun weekChartShowsSevenDaysAndSwitchesBetweenStepsAndCalories() {
        openHome(Steps(700, days(700, 600, 500, 400, 300, 200, 100)))
        assertEquals(weekNames(), chart.labels.toList())
        // The chart runs from oldest to newest, so the today-first JSON comes out reversed.
        assertEquals(listOf(100, 200, 300, 400, 500, 600, 700), chart.getValues().toList())
        tap(R.id.tv_option_one)
        // Option one switches to calories, cut to whole numbers: 100 steps give 3.73, shown as 3,
        // and 700 give 26.
        assertEquals(listOf(3, 7, 11, 14, 18, 22, 26), chart.getValues().toList())
        tap(R.id.tv_option_two)
        assertEquals(listOf(100, 200, 300, 400, 500, 600, 700), chart.getValues().toList())
    }

    @Test
    fun weekChartFromTheServiceKeepsEachDayInItsSlot() {
        fun daysAgo(n: Int) = DateUtil.format(Calendar.getInstance().apply { add(Calendar.DATE, -n) }.time, DateUtil.PATTERN)
        // Day totals in the today_step preferences, keyed by formatted date: 5000 yesterday, 3000
        // three days ago, 2000 four days ago.
        app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit().putLong(daysAgo(1), 5000).putLong(daysAgo(3), 3000).putLong(daysAgo(4), 2000).commit()
        openHome(Robolectric.buildService(TodayStepService::class.java).create().get().onBind(Intent()))
        assertEquals(weekNames(), chart.labels.toList())
        // Missing days chart as 0, and each value sits in its own day's slot, so yesterday is the
        // sixth of seven.
        assertEquals(listOf(0, 0, 2000, 3000, 0, 5000, 0), chart.getValues().toList())
        tap(R.id.tv_option_one)
        // 5000 steps give 186.48 calories, shown as 186.
        assertEquals(listOf(0, 0, 74, 111, 0, 186, 0), chart.getValues().toList())
    }

    @Test
    fun leaderboardShowsTheHeaderThenTheServersRanking() {
        // The step count the leaderboard should show against this user's ID.
        PrefsHelper.putInt("KEY_DAY_STEP", 4321)
        openHome(Steps(0, "[]"))
        idle(1500)
        val shown = rows().map { row -> row.map { it.text.toString() } }
        // Row 0 is the header and the rows after it are ranked 1, 2 and so on; one of them must
        // show this user's ID with 4321 steps.
        assertEquals(listOf("产品名称", "用户ID", "步数"), shown[0])
        assertEquals((1 until shown.size).map { "$it" }, shown.drop(1).map { it[0] })
        assertTrue(listOf(UserManager.instance.getUserId(), "4321") in shown.map { it.drop(1) })
    }

    @Test
    fun eachBreatheRowOpensBreatheTraining() {
        openHome(Steps(0, "[]"))
        val rows = home.findViewById<RecyclerView>(R.id.rcl_breathe)
        assertEquals(listOf("运动前", "运动后", "睡眠前", "工作前"), List(rows.childCount) { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        repeat(4) {
            rows.getChildAt(it).findViewById<View>(R.id.tv_to_breathe).performClick()
            // Each tap must start the host activity showing the breathe training fragment; the
            // started intent is rebuilt into an activity to check this.
            val training = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            assertTrue(training.screen() is ToolBreatheTrainingFragment)
        }
    }

    @Test
    fun emptyAndOverLongDayListsAndTheCalorieFormula() {
        val service = Steps(10000, "[]")
        // 10000 steps with an empty day list: all seven days chart 0, while today's calories still
        // show.
        openHome(service)
        assertEquals(weekNames(), chart.labels.toList())
        assertEquals(List(7) { 0 }, chart.getValues().toList())
        // steps × 0.6 × 60 × 1.036 / 1000 = 372.96, shown whole
        assertEquals("372", text(R.id.tv_data_two))
        // Nine days, more than seven: only today and the six days before it are kept, oldest
        // first, so the values 7 and 8 are dropped.
        service.json = days(10000, 1, 2, 3, 4, 5, 6, 7, 8)
        poll()
        assertEquals(listOf(6, 5, 4, 3, 2, 1, 10000), chart.getValues().toList())
        tap(R.id.tv_option_one)
        // Today's 10000 steps chart as 372 calories, as above.
        assertEquals(372, chart.getValues().last())
    }

    @Test
    fun firstLeaderboardRowIsGreyAndStaysWithoutAnAnswer() {
        openHome(Steps(0, "[]"))
        idle(1500)
        // The TextViews of each row must share a single background colour, which
        // distinct().single() enforces.
        val colours = rows().map { row -> row.map { (it.background as GradientDrawable).color!!.defaultColor }.distinct().single() }
        // The header row is light grey, every ranked row is white, and at least one ranked row
        // must exist.
        assertEquals(listOf(0xFFF8F8F8.toInt()) + List(colours.size - 1) { Color.WHITE }, colours)
        assertTrue(colours.size > 1)
        // With the server stopped, a newly opened screen shows only the header row.
        server.stop()
        home = openScreen(ToolMainFragment()).get()
        idle(1500)
        assertEquals(listOf("产品名称"), rows().map { it[0].text.toString() })
    }

    @Test
    fun countsStepsOnlyOnceActivityRecognitionIsGrantedAndLetsTheServiceGoWithTheScreen() {
        // No permission is granted here, so opening the screen must request activity recognition.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), Steps(1234, "[]"))
        val screen = openScreen(ToolMainFragment())
        home = screen.get()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // A denial shows a toast and leaves the steps as - -.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        idle()
        assertEquals("为了能正常读取步数信息,需要授权使用哦", ShadowToast.getTextOfLatestToast())
        assertEquals("- -", text(R.id.tv_data_one))
        // Granting afterwards binds the service and shows its 1234 steps.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        idle()
        assertEquals("1234", text(R.id.tv_data_one))
        // Exactly one connection is bound, and destroying the screen releases it.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        screen.pause().stop().destroy()
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
