// Stand-in for the step counter library (com.today.step.lib), a device library that no registry
// serves: called members only. The service counts the steps that the step counter sensor reports
// and keeps a total per day.
package com.today.step.lib

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.IBinder
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A day's steps; today is the day as yyyy-MM-dd. */
class TodayStepData(val today: String, val step: Long)

/** The library's set-up: starts the counting service. */
object TodayStepManager {
    @JvmStatic
    fun startTodayStepService(application: Application) {
        application.startService(Intent(application, TodayStepService::class.java))
    }
}

/** The counting service's interface. */
interface ISportStepInterface {
    /** Today's steps. */
    fun getCurrentTimeSportStep(): Int

    /** One entry a day, today first, back to the first counted day (0 where none), as JSON of TodayStepData. */
    fun getTodaySportStepArray(): String

    abstract class Stub : Binder(), ISportStepInterface {
        companion object {
            @JvmStatic
            fun asInterface(binder: IBinder): ISportStepInterface = binder as ISportStepInterface
        }
    }
}

class TodayStepService : Service(), SensorEventListener {
    private val prefs get() = getSharedPreferences("today_step", Context.MODE_PRIVATE)
    private var lastCounter = -1f

    private val binder = object : ISportStepInterface.Stub() {
        override fun getCurrentTimeSportStep() = prefs.getLong(today(), 0).toInt()

        override fun getTodaySportStepArray(): String {
            val first = prefs.all.keys.minOrNull() ?: today()
            val day = Calendar.getInstance()
            val days = generateSequence(today()) { day.add(Calendar.DATE, -1); format(day.time).takeIf { it >= first } }
            return Gson().toJson(days.map { TodayStepData(it, prefs.getLong(it, 0)) }.toList())
        }
    }

    override fun onCreate() {
        super.onCreate()
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    /** The sensor counts from boot: each event adds what it grew by since the last one. */
    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0]
        val added = when {
            lastCounter < 0 -> 0f
            counter < lastCounter -> counter
            else -> counter - lastCounter
        }
        lastCounter = counter
        if (added > 0) prefs.edit().putLong(today(), prefs.getLong(today(), 0) + added.toLong()).apply()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }

    companion object {
        private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

        private fun today() = format(Date())
    }
}
