/*
 * Even when receipt verification fails, marks the user as premium and then calls onComplete, the
 * same outcome as a successful non-trial check.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam

internal suspend fun PaywallFragment.handleVerifyPurchaseError(error: ErrorModel, onComplete: () -> Unit) {
    viewModel.setUserType(UserTypeParam.PREMIUM.paramName)
    onComplete()
}
