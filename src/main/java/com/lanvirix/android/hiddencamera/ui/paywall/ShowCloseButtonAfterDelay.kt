package com.lanvirix.android.hiddencamera.ui.paywall

import kotlinx.coroutines.delay

suspend fun PaywallFirstOptionFragment.showCloseButtonAfterDelay(delayShowCloseButton: Int) {
    delay(delayShowCloseButton * 1000L)
    binding.imgClose.makeViewVisible()
}
