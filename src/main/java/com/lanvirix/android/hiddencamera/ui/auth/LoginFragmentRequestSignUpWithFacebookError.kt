/*
 * Passes the backend error message, possibly null, to the fragment's error display and does
 * nothing else.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

class LoginFragmentRequestSignUpWithFacebookError(
    private val fragment: LoginFragment
) : suspend (ErrorModel) -> Unit {
    override suspend fun invoke(e: ErrorModel) {
        fragment.handleShowError(e.message)
    }
}
