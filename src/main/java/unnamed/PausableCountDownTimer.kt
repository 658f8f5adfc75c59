package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** A count-down on the main thread that can be paused and resumed with the time left kept. */
abstract class PausableCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var millisLeft = millisInFuture
    private var endTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = endTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                millisLeft = 0
                onFinish()
            } else {
                millisLeft = left
                onTick(left)
                handler.postDelayed(this, minOf(countDownInterval, left))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start() {
        cancel()
        millisLeft = millisInFuture
        resume()
    }

    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        millisLeft = (endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0)
    }

    fun resume() {
        if (running || millisLeft <= 0) return
        running = true
        endTime = SystemClock.elapsedRealtime() + millisLeft
        handler.post(tick)
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
