/*
 * Waits the given number of seconds, then shows the close button; for example, 3 waits 3000 ms.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import kotlinx.coroutines.delay

internal suspend fun PaywallFragment.handleShowViewClose(delayTimeShowCloseButton: Int) {
    delay(delayTimeShowCloseButton * 1000L)
    binding.imgClose.makeViewVisible()
}
