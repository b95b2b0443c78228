/*
 * Ends purchase verification on any error by reporting "not a free trial" to the callback it was
 * given.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

class VerifyPurchaseErrorHandler(
    private val onVerifyComplete: (isFreeTrial: Boolean) -> Unit
) {

    suspend operator fun invoke(error: ErrorModel) {
        onVerifyComplete(false)
    }

}
