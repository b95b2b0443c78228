/*
 * On each touch, clears window focus, hides the keyboard for targetView and runs callback. It
 * returns false, so the touch still reaches normal handling.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity

internal class ActivityTouchListener(
        private val activity: FragmentActivity,
        private val targetView: View,
        private val callback: () -> Unit
): View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.window.decorView.clearFocus()
        activity.hideKeyboard(targetView)
        callback()
        return false
    }
}
