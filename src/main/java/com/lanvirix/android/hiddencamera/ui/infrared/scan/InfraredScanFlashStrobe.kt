package com.lanvirix.android.hiddencamera.ui.infrared.scan

import kotlinx.coroutines.delay

/**
 * Returns at once when strobe is off. Otherwise it runs until isStrobe turns false, checked after
 * each torch update.
 */
internal suspend fun InfraredScanFragment.runFlashStrobe() {
    if (!isStrobe) {
        return
    }
    isToggleFlash = !isToggleFlash
    delay(500)

    // Switch the torch to the current state, then flip it every 500 ms while strobe stays on
    while (true) {
        // With no recorder, no flash support or no handler, the flag still flips but the torch is
        // left alone.
        gpuCameraRecorder?.let {
            val isNewState = isToggleFlash
            if (it.flashSupport) {
                val handler = it.cameraHandler
                if (handler != null) {
                    handler.isFlashTorch = isNewState
                    handler.sendMessage(handler.obtainMessage(4))
                }
            }
        }
        if (!isStrobe) {
            return
        }
        isToggleFlash = !isToggleFlash
        delay(500)
    }
}
