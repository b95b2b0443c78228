package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

internal suspend fun PaywallFragment.handleVerifyPurchase(
    response: ReceiptResponse,
    onComplete: () -> Unit
) {
    response.data?.let { receipt ->
        BillingHelper.getInstance()?.queryAllProducts(getProductQueryCallback(ProductQueryCallback.VERIFY_PURCHASE_SUCCESS) { detail ->
            if (detail != null) receipt.setDetail(detail)
        })
    }

    if (response.data != null && response.data?.isFreeTrial == true) {
        viewModel.setUserType(UserTypeParam.TRIAL.paramName)
    } else {
        viewModel.setUserType(UserTypeParam.PREMIUM.paramName)
    }

    onComplete()
}
