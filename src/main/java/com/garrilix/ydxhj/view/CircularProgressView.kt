package com.garrilix.ydxhj.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.DisplayUtils
import unnamed.MathUtils

class CircularProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(6)
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#34AE8F")
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dpToPx(6)
        color = Color.parseColor("#E8F5F1")
    }

    private var progress = 0f
    // Half the stroke, so that the whole ring stays inside the view.
    private var inset = Math.ceil(progressPaint.strokeWidth / 2.0).toInt()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Half the smaller side minus inset, in whole pixels; a 200x100 view with inset 4 gives
        // radius 46.
        val radius = MathUtils.min(width, height) / 2 - inset
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        canvas?.drawCircle(cx, cy, radius.toFloat(), backgroundPaint)//画背景线

        // Start 270° is twelve o'clock; progress is the clockwise sweep in degrees, 360 for done.
        canvas?.drawArc(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius,
            270f,
            progress,
            false,
            progressPaint
        )
    }

    /** Takes the share done as a percentage and keeps it as the degrees that the arc sweeps. */
    fun setCurProgress(progress: Float) {
        this.progress = progress * 360f / 100f
        invalidate()
    }

    fun setMax(progress: Float) {
        invalidate()
    }
}
