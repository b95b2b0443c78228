/*
 * On a verification error, the user is still set as premium and the callback runs. The error model
 * is never read.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

suspend fun PaywallFirstOptionFragment.verifyPurchaseError(
    errorModel: ErrorModel,
    onCallBack: () -> Unit
) {
    viewModel.setUserType(UserTypeParam.PREMIUM.paramName)
    onCallBack()
}
