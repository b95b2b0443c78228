/*
 * Receives the body of a device token registration reply; its body takes no action.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import okhttp3.ResponseBody

class RegisterDeviceTokenResponseHandler {
    suspend operator fun invoke(responseBody: ResponseBody) {
    }
}
