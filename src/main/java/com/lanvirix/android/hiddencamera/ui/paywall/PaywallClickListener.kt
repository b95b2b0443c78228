package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import com.lanvirix.android.hiddencamera.ui.web.WebActivity

class PaywallClickListener(private val fragment: PaywallFragment, val compareId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (compareId) {
            0 -> {
                fragment.activity?.openActivity(WebActivity::class.java, builder = {
                    this.openIntentSelectors.clear()
                    this.openIntentSelectors.add(Const.SelectorName.SELECTOR_NAME_TERM)
                })
            }
            else -> {
                fragment.activity?.openActivity(WebActivity::class.java, builder = {
                    this.openIntentSelectors.clear()
                    this.openIntentSelectors.add(Const.SelectorName.SELECTOR_NAME_POLICY)
                })
            }
        }
    }
}
