/*
 * Turns a receipt response into the free-trial flag for the callback. The == true check makes
 * missing data or a missing flag count as false, so the callback always gets a plain Boolean.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse

class VerifyPurchaseResponseHandler(
    private val onVerifyComplete: (isFreeTrial: Boolean) -> Unit
) {

    suspend operator fun invoke(response: ReceiptResponse) {
        val isFreeTrial = response.data?.isFreeTrial == true
        onVerifyComplete(isFreeTrial)
    }

}
