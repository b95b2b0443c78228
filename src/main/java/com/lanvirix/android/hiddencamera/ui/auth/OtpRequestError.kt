/*
 * Handles a failed OTP request by tracking the email failure with the elapsed seconds and a
 * message, then showing the error.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.error.ErrorModel

class OtpRequestError(
    private val fragment: LoginFragment
) : suspend (ErrorModel) -> Unit {
    override suspend fun invoke(body: ErrorModel) {
        val userType = fragment.viewModel.userType
        val errorMessage = body.message ?: fragment.getString(R.string.common_error_msg)
        fragment.viewModel.trackEmailFailed(
            (System.currentTimeMillis() - fragment.startLoginTime) / 1000,
            userType,
            errorMessage,
        )
        // The display receives the raw message, possibly null, not the fallback used for tracking.
        fragment.handleShowError(body.message)
    }
}
