/*
 * Makes a ViewPager take the height of mCurrentView when that view is set, and otherwise measures
 * normally. The field is a plain var, so a new layout pass must follow before a changed page
 * affects the size.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomWrapContentViewPager(
    context: Context?, attrs: AttributeSet?
) : ViewPager(context!!, attrs) {
    var mCurrentView: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var height = 0
        // The child is measured with the given width and an unspecified height to get its natural
        // height. The pager is then measured at exactly that height.
        mCurrentView?.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
        )
        // Height starts at 0, so the result is the child's measured height whenever that height is
        // positive.
        val childHeight = mCurrentView?.measuredHeight ?: 100
        if (childHeight > height) {
            height = childHeight
        }
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
