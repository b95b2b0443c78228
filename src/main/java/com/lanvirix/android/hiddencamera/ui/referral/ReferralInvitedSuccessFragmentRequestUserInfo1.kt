/*
 * Applies a fetched user record. Premium users are tagged PREMIUM. For other users, the trial end
 * date becomes paywall state, a stored unlock time and a TRIAL or FREE tag, and an error toast is
 * shown when no end date comes back.
 */
package com.lanvirix.android.hiddencamera.ui.referral

import android.widget.Toast

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.User
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate

/**
 * Class này dùng để xử lý case lấy thông tin account thành công
 */
internal class ReferralInvitedSuccessFragmentRequestUserInfo1 constructor(
    private val fragment: ReferralInvitedSuccessFragment
) : Function1<BaseResponse<User>, Unit> {

    override fun invoke(result: BaseResponse<User>) {
        // A null data body counts as not premium, and with no end date it then reaches the toast
        // branch.
        val isPremium: Boolean = result.data?.isPremium == true
        val trialEndDate = result.data?.trialEndDate
        if (isPremium) {
            fragment.referralViewModel.setUserType(UserTypeParam.PREMIUM.paramName)
        } else {
            (fragment.activity as? BaseActivity)?.handleProgressDialogStatus(false)
            if (trialEndDate != null) {
                /**
                 * Xét xem user có còn trial version ko
                 */
                val isUserTrialVersion = trialEndDate.isUserTrialWithEndDate
                // While a trial is still running, isPurchased and the status value become true and
                // the countdown gets setChanged(false); once the trial has ended, all three values
                // flip.
                PaywallManager.getInstance()?.isPurchased = isUserTrialVersion
                (PaywallStatusLiveData.getInstance() as PaywallStatusLiveData).value = isUserTrialVersion

                (PaywallCountDownLiveData.getInstance() as PaywallCountDownLiveData).setChanged(!isUserTrialVersion)
                fragment.referralViewModel.run {
                    if (isUserTrialVersion) {
                        // The unlock time is stored only when the conversion returns a value, but
                        // the TRIAL tag is set either way.
                        trialEndDate.expiredDayToDateTime()?.let {
                            localRepository.setReferralUnlockTime(it)
                        }
                        setUserType(UserTypeParam.TRIAL.paramName)
                    } else {
                        setUserType(UserTypeParam.FREE.paramName)
                    }
                }
            } else {
                // The caller finishes the host activity right after this returns, whichever branch
                // ran.
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(R.string.common_error_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
