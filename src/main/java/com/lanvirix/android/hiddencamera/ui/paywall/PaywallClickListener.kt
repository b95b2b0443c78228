/*
 * Opens WebActivity from the fragment's host activity, passing support_type 1 when compareId is 0
 * and 2 for any other value. Nothing opens while the fragment is detached, because activity is
 * then null.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.ui.web.WebActivity

class PaywallClickListener(private val fragment: PaywallFragment, val compareId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (compareId) {
            0 -> {
                fragment.activity?.openActivity(WebActivity::class.java) {
                    putInt("support_type", 1)
                }
            }
            else -> {
                fragment.activity?.openActivity(WebActivity::class.java) {
                    putInt("support_type", 2)
                }
            }
        }
    }
}
