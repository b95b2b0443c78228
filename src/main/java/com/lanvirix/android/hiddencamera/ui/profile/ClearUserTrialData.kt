/*
 * Undoes a referral unlock from the profile screen: when the paywall reports a purchase and a
 * referral unlock time is stored, it clears the purchase flag, posts false to UserLoginLiveData,
 * re-queries products and sets the user type to free. Every path ends by blanking the stored
 * unlock time and hiding the progress dialog.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.UserLoginLiveData

fun ProfileFragment.clearUserTrialData() {
    val paywallMgr = PaywallManager.instance
    if (paywallMgr?.isPurchased == true) {
        val referralUnlockTime = viewModel.localRepository.sharedPreferences.getString(
            "referral_unlock_time", null
        )
        // A missing or empty unlock time skips the revoke and falls through to the shared cleanup
        // below.
        if (!referralUnlockTime.isNullOrEmpty()) {
            PaywallManager.instance?.isPurchased = false
            UserLoginLiveData.instance.setValue(false)
            BillingHelper.instance?.queryAllProducts { }
            viewModel.localRepository.setUserType(UserTypeParam.FREE.paramName)
            viewModel.localRepository.setReferralUnlockTime("")
            (activity as? BaseActivity)?.handleProgressDialogStatus(false)
            return
        }
    }
    // Reached when PaywallManager is null, nothing is purchased, or no unlock time is stored.
    viewModel.localRepository.setReferralUnlockTime("")
    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
}
