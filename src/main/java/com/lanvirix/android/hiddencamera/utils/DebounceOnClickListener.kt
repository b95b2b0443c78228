/*
 * Runs the click block only when at least interval milliseconds have passed since the last click
 * it let through, and drops clicks in between.
 */
package com.lanvirix.android.hiddencamera.utils

import android.view.View

class DebounceOnClickListener(private val interval: Long, private val listenerBlock: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            listenerBlock(view)
        }
    }
}
