/*
 * Handles a failed Google login on the backend: shows the error, reports it with the whole seconds
 * elapsed since the screen opened, then hides the activity's progress dialog.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.error.ErrorModel

class LoginFragmentRequestLoginWithGoogleError(private val fragment: LoginFragment) :
    suspend (ErrorModel) -> Unit {
    override suspend fun invoke(e: ErrorModel) {
        val msg = e.message
        fragment.handleShowError(msg)

        fragment.viewModel.trackGoogleFailed(
            userType = fragment.viewModel.userType,
            errorMessage = e.message ?: fragment.getString(R.string.common_error_msg),
            duration = (System.currentTimeMillis() - fragment.startLoginTime) / 1000,
        )
        (fragment.activity as? AuthActivity)?.handleProgressDialogStatus(false)
    }
}
