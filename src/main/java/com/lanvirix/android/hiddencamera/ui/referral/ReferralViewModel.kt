package com.lanvirix.android.hiddencamera.ui.referral

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReferralViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
) : BaseViewModel() {

    /**
     * localRepository is inherited from BaseViewModel; networkRepository is not involved here.
     */
    fun getAccessToken() = localRepository.getAccessToken()

    fun setUserType(type: String) {
        localRepository.setUserType(type)
    }

}
