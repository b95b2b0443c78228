/*
 * Handles a verified receipt by tracking the checkout for its product, then sets the user type to
 * trial or premium and finally runs the callback.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

suspend fun PaywallFirstOptionFragment.verifyPurchase(
    receiptResponse: ReceiptResponse,
    onCallBack: () -> Unit
) {
    receiptResponse.data?.let {
        // Tracking happens only when the receipt has data and its product id matches one of the
        // queried products.
        BillingHelper.getInstance()?.queryAllProducts { products ->
            products.firstOrNull { detail -> detail.productId == it.productId }?.let { detail ->
                viewModel.trackCheckoutCompleted(it, detail, storeCondition)
            }
        }
    }
    // A null data or a null free-trial flag falls through to premium.
    if (receiptResponse.data?.isFreeTrial == true) {
        viewModel.setUserType(UserTypeParam.TRIAL.paramName)
    } else {
        viewModel.setUserType(UserTypeParam.PREMIUM.paramName)
    }
    onCallBack()
}
