/*
 * Applies system window insets to a view as margins when classId is 0, or as padding for any other
 * value. Top and bottom are applied only when their flags are set.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class InsetsListener(
    private val classId: Int,
    private val applyTop: Boolean,
    private val applyBottom: Boolean
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return when (classId) {
            0 -> {
                // Handle margins instead of padding
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

                // The cast throws if the view's layout params do not support margins.
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                if (applyTop) lp.topMargin = systemBars.top
                // The bottom margin takes the navigation bar insets rather than all system bars.
                if (applyBottom) lp.bottomMargin = navigationBars.bottom
                // Setting the params back makes the view lay out again with the new margins.
                v.layoutParams = lp

                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
            else -> {
                // Default: handle padding
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    left = systemBars.left,
                    top = if (applyTop) systemBars.top else v.paddingTop,
                    right = systemBars.right,
                    bottom = if (applyBottom) systemBars.bottom else v.paddingBottom
                )
                // Returning CONSUMED stops these insets from being passed on to child views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
