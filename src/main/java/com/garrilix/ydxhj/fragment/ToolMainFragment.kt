/*
 * Drives a step-tracking main screen: after the activity-recognition permission result comes back
 * fully granted, it starts and binds the step service, then polls it every five seconds while the
 * "手机计步" preference stays true. Each poll returns a day total and a JSON list of daily records.
 * Changed values are cached in PrefsHelper, turned into step and calorie text on the view model,
 * and parsed into three seven-slot arrays that back the week chart. The view model's showingSteps
 * flag picks steps or calories for the chart, and leaderboard data is shown under a fixed header
 * row. The binding made in initStep is released in onDestroyView.
 */
package com.garrilix.ydxhj.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.MainBreathe
import com.garrilix.common.bean.MainLeaderboard
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.adapter.MainBreatheAdapter
import com.garrilix.ydxhj.adapter.MainLeaderboardAdapter
import com.garrilix.ydxhj.databinding.ToolFragmentMainBinding
import com.garrilix.ydxhj.viewmodel.ToolMainViewModel
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepData
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService
import java.util.Date
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DateUtil
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.PrefsHelper
import unnamed.StepCalculator
import unnamed.ToastUtil

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {

    /**
     * -1 is a sentinel, so the first polled total, even 0, differs from it and gets cached and
     * shown.
     */
    private var dayStep: Int = -1
    /**
     * Slot 6 is the newest day and slot 0 the oldest; initData and parseStepList fill from the end
     * backwards. The calorie array below and the labels use the same slots.
     */
    private val weekSteps = intArrayOf(0, 0, 0, 0, 0, 0, 0)
    private val weekCalories = intArrayOf(0, 0, 0, 0, 0, 0, 0)
    private var weekLabels = arrayOf("00.00", "00.00", "00.00", "00.00", "00.00", "00.00", "今天")
    private var stepService: ISportStepInterface? = null
    /**
     * Holds the last JSON list seen from the service, so an unchanged list is not cached or parsed
     * again.
     */
    private var stepListJson: String = ""
    private val breatheAdapter: MainBreatheAdapter by lazy { MainBreatheAdapter(mActivity) }
    private val leaderboardAdapter: MainLeaderboardAdapter by lazy { MainLeaderboardAdapter() }
    /**
     * Assigned in init because a result launcher has to be registered before the fragment is
     * created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Kept so onDestroyView can unbind; it stays null when initStep never ran.
     */
    private var stepConnection: ServiceConnection? = null

    init {
        //动态申请传感器权限类似activity formfragment setresult的形式
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }
    }

    override fun layoutId(): Int = R.layout.tool_fragment_main


    override fun createObserver() {
        super.createObserver()
        mViewModel.showingSteps.observe(viewLifecycleOwner) { showingSteps ->
            onChartToggled(showingSteps)
        }
        mViewModel.leaderboard.observe(viewLifecycleOwner) { data ->
            applyLeaderboard(data)
        }
    }

    override fun initData() {
        super.initData()
        // 初始化周数据
        DateUtil.getWeekList(7).forEachIndexed { i, week ->
            if (i == 0) {
                weekLabels[weekSteps.size -1] = "今天"
            } else {
                weekLabels[weekSteps.size - 1 - i ] = week
            }
        }
        // Placeholders shown until the first poll; setting showingSteps to true makes the observer
        // draw the step chart.
        mViewModel.stepText.value = "- -"
        mViewModel.calorieText.value = "- -"
        mViewModel.showingSteps.value = true
        // The leaderboard request sends the step total cached by an earlier setDayStep.
        mViewModel.requestLeaderboard(PrefsHelper.getInt("KEY_DAY_STEP").toString())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.dataLayout.setViewModel(mViewModel)
        mDatabind.chartLayout.setViewModel(mViewModel)
        mDatabind.chartLayout.setClickProxy(ToggleHandler())
        mDatabind.setViewModel(mViewModel)
        // The step counter needs activity recognition from Android 10 on; before it, nothing is asked.
        permissionLauncher.launch(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(Manifest.permission.ACTIVITY_RECOGNITION) else arrayOf())
        initBreatheView()
    }

    private fun initBreatheView() {
        val breatheDataList = listOf(
            MainBreathe("运动前"),
            MainBreathe("运动后"),
            MainBreathe("睡眠前"),
            MainBreathe("工作前")
        )
        // The breathe grid lives inside placeholderView: two columns, with spacing in dp converted
        // to pixels.
        mDatabind.placeholderView.findViewById<RecyclerView>(R.id.rcl_breathe).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = breatheAdapter
            addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp(10f), DensityUtil.dp(9f), false))
        }
        breatheAdapter.setList(breatheDataList)
    }

    private fun updateChart() {
        if (mViewModel.showingSteps.value == true) {
            // The chart is given the same array for both of its data arguments.
            mDatabind.chartLayout.chartView.setData(weekSteps, weekSteps, weekLabels)
            mDatabind.chartLayout.chartView.refresh()
        } else {
            mDatabind.chartLayout.chartView.setData(weekCalories, weekCalories, weekLabels)
            mDatabind.chartLayout.chartView.refresh()
        }
    }

    private fun onChartToggled(showingSteps: Boolean) {
        // tvOptionTwo marks the step view and tvOptionOne the calorie view.
        mDatabind.chartLayout.tvOptionTwo.isSelected = showingSteps
        mDatabind.chartLayout.tvOptionOne.isSelected = !showingSteps
        updateChart()
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        val realGranted = result.filterValues { it }.keys
        // Runs only when every requested permission was granted. Below Android 10 the request is
        // empty, so 0 granted equals 0 requested and initStep runs at once.
        if (realGranted.size == result.size) {
            initStep()
        } else {
            ToastUtil.showToast("为了能正常读取步数信息,需要授权使用哦")
        }
    }

    private fun initStep() {
        // The service is also started directly below; if that startService call throws, the error
        // is ignored and binding still goes ahead.
        TodayStepManager.startTodayStepService(AppContext.instance)
        //第一步: startService(intent)，保证Service无论如何都可以在后台运行，除非你手动调用stopService()方法。
        val intent = Intent(mActivity, TodayStepService::class.java)
        try {
            mActivity.startService(intent)
        } catch (_: Exception) {
        }

        //第二步: bindService(intent, connection, Context.BIND_AUTO_CREATE);
        val connection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
            }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Converts the binder into the AIDL interface used by the polling loop.
                stepService = ISportStepInterface.Stub.asInterface(service)
                if (PrefsHelper.getBoolean("手机计步", true)) {
                    // Polls the step service every 5 seconds
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The loop runs in the view's lifecycle scope, so it also ends when the
                        // view is destroyed.
                        repeat(Int.MAX_VALUE) {
                            try {
                                stepService?.let {
                                    // AppContext.stepOffset is added to the service's count before
                                    // it is cached and shown.
                                    val newStep = it.getCurrentTimeSportStep() + AppContext.stepOffset
                                    val currentStepList = it.getTodaySportStepArray()
                                    // The day total is handled before the daily list; each setter
                                    // returns early when its value is unchanged.
                                    setDayStep(newStep)
                                    setStepList(currentStepList)
                                    Logger.d("weekStepList", "$newStep,$currentStepList")

                                }
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                            delay(5000)
                            // The preference is checked again after each 5-second wait. cancel()
                            // stops this loop alone; the next view starts it again.
                            if (!PrefsHelper.getBoolean("手机计步", true)) {
                                cancel()
                            }
                        }
                    }
                }
            }
        }
        mActivity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        stepConnection = connection
    }

    private fun setDayStep(newStep: Int) {
        // An equal total skips both the prefs write and the text refresh.
        if (this.dayStep != newStep) {
            this.dayStep = newStep
            //缓存当前步数
            PrefsHelper.putInt("KEY_DAY_STEP", dayStep)
            refreshDayStats()
        }

    }

    private fun refreshDayStats() {
        // The value is read back from prefs, so it is the total just stored by setDayStep.
        val step = PrefsHelper.getInt("KEY_DAY_STEP")
        mViewModel.stepText.value = step.toString()
        // Calories come from StepCalculator and are cut to a whole number for display.
        val cal = StepCalculator.calories(step)
        mViewModel.calorieText.value = cal.toInt().toString()

    }

    private fun setStepList(newStepList: String) {
        if (this.stepListJson != newStepList) {
            this.stepListJson = newStepList
            PrefsHelper.putString("KEY_DAY_INFO_STEP_LIST", stepListJson)
            parseStepList(stepListJson)

        }

    }

    private fun parseStepList(stepListJson: String) {
        // An empty string gives an empty list, so no slot changes, but the chart is still redrawn.
        val dataList: List<TodayStepData> = if (TextUtils.isEmpty(stepListJson)) {
            ArrayList<TodayStepData>()
        } else {
            Gson().fromJson(stepListJson, object : TypeToken<List<TodayStepData>?>() {}.type)
        }

        var index = 0
        for (todayStepData in dataList) {
            val i = index++
            if (i < weekSteps.size) {
                // Math.toIntExact throws ArithmeticException if the step count is outside the Int
                // range.
                weekSteps[weekSteps.size - 1 - i] = Math.toIntExact(todayStepData.step)
                // Calories are step × 0.6 × 60 × 1.036 / 1000, truncated: 10000 steps gives 6000,
                // then 360000, then 372960, then 372.96, which becomes 372.
                weekCalories[weekSteps.size - 1 - i] = ((todayStepData.step * 0.6f * 60 * 1.036f / 1000).toInt())

                val nowData = DateUtil.format(Date(), "MM.dd")
                val date: Date = DateUtil.parse(todayStepData.today, DateUtil.PATTERN)
                val data = DateUtil.format(date, "MM.dd")
                val weekData = DateUtil.getWeekName(date)
                // Only month and day are compared; a match labels the slot "今天", otherwise it
                // shows the weekday name.
                if (nowData == data) {
                    weekLabels[weekSteps.size - 1 - i] = "今天"
                } else {
                    weekLabels[weekSteps.size - 1 - i ] = weekData
                }
            }
        }
        updateChart()
    }

    private fun applyLeaderboard(data: List<MainLeaderboard>?) {
        // The header row always comes first, so null or empty data still shows one row.
        val finalList = mutableListOf<MainLeaderboard>().apply {
            add(MainLeaderboard("产品名称", "用户ID", "步数"))
            addAll(data.orEmpty())
        }
        showLeaderboard(finalList)
    }

    private fun showLeaderboard(data: List<MainLeaderboard>) {
        // The layout manager and adapter are set again each time leaderboard data arrives.
        mDatabind.dividerView.findViewById<RecyclerView>(R.id.rcl_leaderboard).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leaderboardAdapter
        }
        leaderboardAdapter.setList(data)
    }

    /**
     * Used as the chart's click proxy from initView; it only flips the flag, and the showingSteps
     * observer redraws the chart.
     */
    inner class ToggleHandler {
        fun showSteps() {
            mViewModel.showingSteps.value = true
        }

        fun showCalories() {
            mViewModel.showingSteps.value = false
        }
    }

    override fun onDestroyView() {
        // Unbinds before the view goes away, and clearing the field stops a second unbind of the
        // same connection.
        stepConnection?.let { mActivity.unbindService(it) }
        stepConnection = null
        super.onDestroyView()
    }

}
