package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.lanvirix.android.hiddencamera.R

/**
 * A horizontal bar filled from the left in proportion to value/maxValue, painted with a gradient
 * from startColor to endColor across the whole track, so a fuller bar reaches further into the
 * end colour. Values above maxValue fill the bar.
 */
class GradientProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var value = 0f
    private val maxValue: Float
    private val startColor: Int
    private val endColor: Int

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GradientProgressBar)
        // With no attributes set, the bar runs from 0 to 200, green to red, over a translucent
        // black track.
        maxValue = array.getFloat(R.styleable.GradientProgressBar_gradientMaxValue, 200f)
        startColor = array.getColor(
            R.styleable.GradientProgressBar_gradientStartColor,
            context.getColor(R.color.colorGreenLight)
        )
        endColor = array.getColor(
            R.styleable.GradientProgressBar_gradientEndColor,
            context.getColor(R.color.colorRed)
        )
        trackPaint.color = array.getColor(
            R.styleable.GradientProgressBar_gradientTrackColor,
            context.getColor(R.color.colorBlackAlpha36)
        )
        // All attribute reads have to come before this line, because the array is recycled here.
        array.recycle()
    }

    /**
     * Shows the given value, for example the magnetic field strength in µT.
     */
    fun updateValue(value: Float) {
        this.value = value
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is set in pixels across the full width, so it has to be rebuilt whenever
        // the width changes. Until the first size change, the progress paint has no shader.
        progressPaint.shader =
            LinearGradient(0f, 0f, w.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height makes both ends fully round.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // For example, value 50 with max 200 on a 360 px bar gives right = 90. Negative values
        // draw nothing, and anything above max fills the bar.
        rect.right = width * (value / maxValue).coerceIn(0f, 1f)
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
