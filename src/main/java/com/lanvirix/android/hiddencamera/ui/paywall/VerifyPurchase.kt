package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

suspend fun PaywallFirstOptionFragment.verifyPurchase(
    receiptResponse: ReceiptResponse,
    onCallBack: () -> Unit
) {
    receiptResponse.data?.let {
        BillingHelper.getInstance()
            ?.queryAllProducts(
                ProductsQueryCallback(
                    this@verifyPurchase,
                    it
                )
            )
    }
    if (receiptResponse.data?.isFreeTrial == true) {
        viewModel.userType = UserTypeParam.TRIAL.paramName
    } else {
        viewModel.userType = UserTypeParam.PREMIUM.paramName
    }
    onCallBack()
}
