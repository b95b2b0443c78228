/*
 * Draws two arcs, turquoise and red, on a circle centred in the view, starting 180 degrees apart
 * and turning 10 degrees per frame while their sweep grows to 160 and shrinks back. Nothing is
 * drawn unless isStart is true. While it is, each onDraw advances the angles and sweep and calls
 * invalidate, so the next frame is scheduled from inside the draw. onSizeChanged sets the square
 * the arcs follow.
 */
package com.lanvirix.android.hiddencamera.ui.widget.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lanvirix.android.hiddencamera.R

class ProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint()

    /**
     * Stays empty until onSizeChanged runs, so no arc shows before the first layout.
     */
    private val loadingRectF = RectF()

    /**
     * Both angles advance by the same step, so the two arcs always stay opposite each other.
     */
    private var topDegree = 10
    private var bottomDegree = 190
    private var changeBigger = true
    private val widthProgressView: Int
    private var arc = context.resources.getDimension(R.dimen.progressViewArcWidth)
    private val speedOfDegree = 10
    private val speedOfArc = 2f

    var isStart = false

    init {
        // Used as the radius: the square is twice this size on each side.
        widthProgressView = context.resources.getDimensionPixelSize(R.dimen.progressViewWidth)
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.progressViewStrokeCircleWidth)
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isStart) {
            paint.color = context.getColor(R.color.colorTurquoise)
            canvas.drawArc(loadingRectF, topDegree.toFloat(), arc, false, paint)
            paint.color = context.getColor(R.color.colorRed)
            canvas.drawArc(loadingRectF, bottomDegree.toFloat(), arc, false, paint)

            topDegree += speedOfDegree
            bottomDegree += speedOfDegree

            // Wraps the angle, so 360 becomes 370 and then 10.
            if (topDegree > 360) {
                topDegree -= 360
            }

            if (bottomDegree > 360) {
                bottomDegree -= 360
            }

            if (changeBigger) {
                if (arc < 160f) {
                    arc += speedOfArc
                    invalidate()
                }
            } else {
                // The sweep shrinks by 4 per frame but grows by only 2.
                if (arc > speedOfDegree) {
                    arc -= speedOfArc
                    arc -= speedOfArc
                    invalidate()
                }
            }

            // Reverses direction at either bound. The invalidate here keeps the animation going on
            // the frame where the branch above skipped its own invalidate.
            if (arc >= 160f || arc <= speedOfDegree) {
                changeBigger = !changeBigger
                invalidate()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, w=400, h=600 and radius 100 give the square (100, 200, 300, 400).
        val centerWidth = w / 2
        val centerHeight = h / 2
        loadingRectF.set(
            (centerWidth - widthProgressView).toFloat(),
            (centerHeight - widthProgressView).toFloat(),
            (centerWidth + widthProgressView).toFloat(),
            (centerHeight + widthProgressView).toFloat()
        )
    }
}
