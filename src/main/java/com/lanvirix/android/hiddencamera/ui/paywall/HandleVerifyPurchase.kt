/*
 * After a receipt is verified, reports checkout tracking for the product whose id matches and sets
 * the user type to trial or premium. It calls onComplete last.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

internal suspend fun PaywallFragment.handleVerifyPurchase(
    response: ReceiptResponse,
    onComplete: () -> Unit
) {
    response.data?.let { receipt ->
        BillingHelper.getInstance()?.queryAllProducts { products ->
            products.firstOrNull { it.productId == receipt.productId }?.let { detail ->
                viewModel.trackCheckoutCompleted(receipt, detail, storeCondition)
            }
        }
    }

    // A null data or a receipt without a free trial both lead to PREMIUM.
    if (response.data != null && response.data?.isFreeTrial == true) {
        viewModel.setUserType(UserTypeParam.TRIAL.paramName)
    } else {
        viewModel.setUserType(UserTypeParam.PREMIUM.paramName)
    }

    onComplete()
}
