/*
 * Fills the paywall from the fragment's paywallItem. The title falls back to a string resource,
 * and each benefit string becomes an inflated TextView added to viewBenefits. After a delay, the
 * close button is shown, so this must run in a coroutine that lives through that delay.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import android.widget.TextView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import kotlinx.coroutines.delay

internal suspend fun PaywallFragment.handleDisplayViewFromRemoteConfig() {
    binding.tvTitle.text = paywallItem?.header?.title ?: getString(R.string.paywall_title)
    paywallItem?.benefits?.forEachIndexed { index, item ->
        val view = View.inflate(requireContext(), R.layout.item_paywall_benefit, null) as? TextView
        view?.text = item
        view?.setTextColor(requireContext().getColor(R.color.colorTextDefault))
        // Index 0 and any index above 3 both get the first icon, so a fifth benefit repeats it.
        view?.setCompoundDrawablesRelativeWithIntrinsicBounds(when (index) {
            1 -> R.drawable.ic_paywall_benefit_2
            2 -> R.drawable.ic_paywall_benefit_3
            3 -> R.drawable.ic_paywall_benefit_4
            else -> R.drawable.ic_paywall_benefit_1
        }, 0, 0, 0)
        binding.viewBenefits.addView(view)
    }
    // The value is in seconds and defaults to 1 when absent; for example, 5 waits 5000 ms.
    val delayTimeShowCloseButton = paywallItem?.content?.delayTimeShowCloseButton ?: 1
    delay(delayTimeShowCloseButton * 1000L)
    binding.imgClose.makeViewVisible()
}
