/*
 * Waits the given number of seconds, then shows the paywall's close button.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import kotlinx.coroutines.delay

suspend fun PaywallFirstOptionFragment.showCloseButtonAfterDelay(delayShowCloseButton: Int) {
    delay(delayShowCloseButton * 1000L)
    binding.imgClose.makeViewVisible()
}
