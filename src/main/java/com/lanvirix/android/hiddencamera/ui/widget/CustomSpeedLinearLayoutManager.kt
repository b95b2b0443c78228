/*
 * Lays out items horizontally. Its smooth scrolls use a fixed rate of 100 ms per inch, so one inch
 * of screen distance takes about 100 ms at any density.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomSpeedLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    private val durationMillis = 100f

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // The result is milliseconds per pixel; at 440 dpi it is about 0.227, so a 1000 px
            // scroll takes roughly 227 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return durationMillis / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
