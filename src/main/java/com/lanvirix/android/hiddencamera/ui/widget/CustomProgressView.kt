/*
 * Draws a 270-degree arc gauge, with a grey track and a blue arc whose sweep is the share of
 * progress in maxValue. setProgressValue animates the stored progress from its current value to
 * the new one. Each animation frame reports the whole-number reading through onUpdateProgress and
 * redraws. The view sizes itself from the screen width and ignores the parent's measure specs.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lanvirix.android.hiddencamera.R
import kotlin.math.sqrt
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen

class CustomProgressView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    /**
     * The stroke is 60 px, and frameStroke, half of it, insets the arc rectangle so the thick
     * stroke stays inside the view.
     */
    private val stroke: Float = 60f

    private val backgroundPaint =
        Paint().apply {
            this.color = context.getColor(R.color.colorGrayLight)
            strokeWidth = stroke
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

    private val progressPaint =
        Paint().apply {
            this.color = context.getColor(R.color.colorBlueSecondary)
            strokeWidth = stroke
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    private var progress: Float = 0f
    private val frameStroke: Float = stroke / 2f
    private var maxValue: Float = 200f
        set(value) {
            field = if (value < 1f) 1f else value
            invalidate()
        }
    private val rectangle = RectF()

    internal var onUpdateProgress: (Int) -> Unit = {}

    /**
     * The rectangle uses the width for both sides, giving a square; at width 810 it spans 30..780.
     * The arc starts at 135 degrees, lower left since angles run clockwise from 3 o'clock, and
     * sweeps 270 degrees to the lower right. Progress 100 of 200 gives a 135-degree blue sweep.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectangle.left = frameStroke
        rectangle.top = frameStroke
        rectangle.right = width - frameStroke
        rectangle.bottom = width - frameStroke
        canvas.drawArc(rectangle, 135f, 270f, false, backgroundPaint)
        val coercedProgress = progress.coerceIn(0f, maxValue)
        canvas.drawArc(
            rectangle,
            135f,
            coercedProgress / maxValue * 270,
            false,
            progressPaint
        )

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is the outer radius, which is half the width, plus that radius times sin 45
        // for the part of the arc below the centre. On a 1080 px screen the width is 810, and the
        // height is 405 × 1.707 ≈ 691, exactly where the outer stroke ends.
        val newWidth = 3 * context.getWidthScreen() / 4
        val newHeight = (3 * context.getWidthScreen() / 4 / 2) *
                (1 + sqrt(2f) / 2)

        setMeasuredDimension(newWidth, newHeight.toInt())

    }

    /**
     * The target is clamped to 0..maxValue, and the animation runs from the current progress value
     * with the animator's default duration.
     */
    internal fun setProgressValue(value: Float) {
        val coercedProgress = value.coerceIn(0f, maxValue)
        val animator = ValueAnimator()
        animator.setValues(
            PropertyValuesHolder.ofFloat(
                "holder_property_name", progress, coercedProgress
            )
        )
        animator.addUpdateListener {
            // Each step of the animation tells the listener the reading and redraws the arc.
            progress = it.animatedValue as Float
            onUpdateProgress(progress.toInt())
            invalidate()
        }
        animator.start()

    }

    init {
        // This assignment goes through the setter, so the floor check and invalidate run once at
        // construction.
        this.maxValue = 200f
    }


}
