/*
 * Draws one stroked ring centred in the view, with colour and stroke width taken from layout or
 * style attributes once in init and copied into a single Paint that onDraw reuses.
 */
package com.garrilix.ydxhj.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.garrilix.ydxhj.R

import unnamed.MathUtils
import unnamed.DisplayUtils

class CircularView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These are declared before init, so they still hold the defaults when init passes them as
     * fallbacks.
     */
    private var strokeWidth = DEFAULT_WIDTH
    private var color = DEFAULT_COLOR

    init {
        // Attributes come from the layout, then the style and theme; each falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularView, defStyleAttr, defStyleRes)
        color = typedArray.getColor(R.styleable.CircularView_cv_color, color)
        strokeWidth = typedArray.getDimension(R.styleable.CircularView_cv_width, strokeWidth)
        typedArray.recycle()

        // This is the only place the paint is set up, so the Paint keeps the values read above.
        initPaint()
    }

    private fun initPaint() {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The whole stroke width is subtracted, so with 100 from MathUtils.min and a 7 px stroke
        // the radius is 50 - 7 = 43.
        val radius = MathUtils.min(width, height) / 2 - strokeWidth
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, paint)
    }

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#34AE8F")
        private val DEFAULT_WIDTH = DisplayUtils.dpToPx(7)
    }
}
