package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager that ignores swipes: pages change only through currentItem (tabs, buttons).
 */
class NonSwipeAbleViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Not handling touches here means a drag never moves the pages.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    // Touches pass through to the page's own views.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
