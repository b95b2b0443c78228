/*
 * Provides a horizontal seek bar whose filled part grows from the left edge, the right edge, or
 * the middle, depending on seekMode. Touches map the x position to a progress value, and the
 * progress setter clamps it. The setter redraws and notifies the listener only when the value
 * really changes. Lifting or cancelling the touch sends one final callback with the last progress.
 * setSeekChangeListener adapts a two-argument lambda to the listener interface.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanvirix.android.hiddencamera.R

class CustomSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The first assignment always counts as a change, since lastProgress starts as null. With max
     * 100, setting 150 stores 100 and notifies; setting 120 next also yields 100, so nothing is
     * redrawn or reported. Changing min or max does not re-clamp the current value.
     */
    var progress: Float = 0f
        set(value) {
            // Ограничиваем значение диапазоном min/max
            val clampedValue = value.coerceIn(min, max)
            if (clampedValue != lastProgress) {
                field = clampedValue
                lastProgress = field
                invalidate()
                seekChangeListener?.onProgressChanged(clampedValue)
            } else {
                field = clampedValue
            }
        }

    /**
     * The default range is symmetric around 0, which matches CENTER mode, where 0 is drawn at the
     * middle.
     */
    var min: Float = -100f
    var max: Float = 100f

    private val padding = 20f
    var seekMode: SeekMode = SeekMode.CENTER

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.colorBlackAlpha36)
        strokeWidth = 12f
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 12f
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    private var isTracking = false
    private var lastProgress: Float? = null

    var seekChangeListener: OnSeekChangeListener? = null

    /**
     * The top of the range; callers divide progress by it to get a share of full scale.
     */
    val maxProgress: Float
        get() = max

    /**
     * Reports each progress change with finish = false, and the end of a drag with finish = true
     * and the last progress.
     */
    fun setSeekChangeListener(listener: (progress: Float, finish: Boolean) -> Unit) {
        seekChangeListener = object : OnSeekChangeListener {
            override fun onProgressChanged(progress: Float) = listener(progress, false)

            override fun onStopTrackingTouch() = listener(this@CustomSeekBar.progress, true)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val centerY = height / 2f

        val startX = 0f
        val endX = width
        val halfWidth = width / 2f

        // Отрисовка фона ползунка
        canvas.drawLine(startX, centerY, endX, centerY, barPaint)

        // Вычисляем границы progress в зависимости от режима
        val range = max - min
        // This is the position within the range as a 0..1 share. For the range -100..100 and
        // progress 50, it is 0.75.
        val percentage = (progress - min) / range
        val progressX = when (seekMode) {
            SeekMode.LEFT -> width * percentage
            SeekMode.RIGHT -> width * (1 - percentage)
            // CENTER offsets from the middle by progress / range × width, so on a 600 px bar, 50
            // of -100..100 lands at 300 + 150 = 450. The result is kept 20 px from each edge so
            // the 20 px thumb stays fully visible.
            SeekMode.CENTER -> halfWidth + (progress / range * width)
        }.coerceIn(padding, width - padding)

        // Устанавливаем начало активной части в зависимости от режима
        val progressStartX = when (seekMode) {
            SeekMode.CENTER -> halfWidth
            SeekMode.LEFT -> 0f
            SeekMode.RIGHT -> width
        }

        // Отрисовка активной части ползунка
        canvas.drawLine(progressStartX, centerY, progressX, centerY, progressPaint)

        // Отрисовка thumb
        canvas.drawCircle(progressX, centerY, 20f, thumbPaint)
    }

    /**
     * DOWN starts tracking and sets the progress; MOVE keeps updating it. UP or CANCEL report the
     * stop only if a drag was tracked. Returning true keeps the rest of the gesture coming to this
     * view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTracking = true
                updateProgressFromTouch(event.x)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                updateProgressFromTouch(event.x)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isTracking) {
                    isTracking = false
                    seekChangeListener?.onStopTrackingTouch()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateProgressFromTouch(x: Float) {
        // Ограничение координаты X в пределах View
        val clampedX = x.coerceIn(0f, width.toFloat())

        // Преобразуем координату X в progress
        progress = when (seekMode) {
            // CENTER is the inverse of the draw formula: x 450 on 600 px gives (150 / 600) × 200 =
            // 50, and x 0 gives -100.
            SeekMode.CENTER -> ((clampedX - width / 2f) / width) * (max - min)
            SeekMode.LEFT -> min + (clampedX / width.toFloat()) * (max - min)
            // RIGHT mirrors the position, so x 150 on 600 px gives -100 + (450 / 600) × 200 = 50.
            SeekMode.RIGHT -> min + ((width - clampedX) / width.toFloat()) * (max - min)
        }
    }
}
