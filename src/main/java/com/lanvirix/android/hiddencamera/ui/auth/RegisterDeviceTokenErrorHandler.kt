/*
 * Receives the error from device token registration; its body takes no action.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

class RegisterDeviceTokenErrorHandler {
    suspend operator fun invoke(error: ErrorModel) {

    }
}
