/*
 * Routes a referral status to one of three outcomes on the profile screen: open the referral code
 * dialog, show the reward group, or hide it. Only hasAccepted equal to false shows something;
 * true, null or absent data hides the group.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.network.response.ReferralStatusResponse
import com.lanvirix.android.hiddencamera.ui.referral.ReferralCodeDialogFragment
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

internal fun checkUserStatus(
    baseResponse: BaseResponse<*>,
    showReferral: Boolean,
    fragment: ProfileFragment
) {
    if (showReferral) {
        val response = baseResponse.data as ReferralStatusResponse?
        if (response?.hasAccepted == false) {
            ReferralCodeDialogFragment().showDialog(fragment.childFragmentManager)
            // Returning here leaves grReward's visibility untouched when the dialog is shown.
            return
        }
    }
    if (!showReferral) {
        val response = baseResponse.data as ReferralStatusResponse?
        if (response?.hasAccepted == false) {
            fragment.binding.grReward.makeViewVisible()
            return
        }
    }
    fragment.binding.grReward.makeViewGone()
}
