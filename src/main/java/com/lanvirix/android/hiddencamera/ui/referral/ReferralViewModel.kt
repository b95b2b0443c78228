package com.lanvirix.android.hiddencamera.ui.referral

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReferralViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
) : BaseViewModel() {

    /**
     * localRepository is inherited from BaseViewModel; the requests below go to networkRepository.
     */
    val accessToken: String get() = localRepository.getAccessToken()

    fun setUserType(type: String) {
        localRepository.setUserType(type)
    }

    fun getInviteCode(deviceId: String) = networkRepository.getInviteCode(deviceId)

    fun getAllReward(deviceId: String) = networkRepository.getReferralReward(deviceId)

    fun getUserReferral() = networkRepository.getUserReferral()

    // The API names the user by the access token; the device id is not sent.
    fun getUserInfo(deviceId: String? = null) = networkRepository.getUserInfo()

    fun referralCodeAccepts(referralCode: String, deviceId: String) =
        networkRepository.referralCodeAccepts(referralCode, deviceId)

    fun claimReferralReward(id: String, deviceId: String) = networkRepository.claimReferralReward(id, deviceId)

    fun setReferralUnlockTime(time: String) {
        localRepository.setReferralUnlockTime(time)
    }

    // A referral trial counts as a purchase for the paywall's rules.
    fun setPaywallStatus(isPurchased: Boolean) {
        PaywallManager.getInstance()?.isPurchased = isPurchased
        PaywallStatusLiveData.getInstance().value = isPurchased
    }

    fun setPaywallCountDown(isChanged: Boolean) {
        PaywallCountDownLiveData.getInstance().setChanged(isChanged)
    }

}
