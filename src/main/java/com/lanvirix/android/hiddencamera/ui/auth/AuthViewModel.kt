package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading

@HiltViewModel
class AuthViewModel
@Inject
constructor(
    private val networkRepository: NetworkRepository,
    private val authenticationTrackingService: AuthenticationTrackingService,
) : BaseViewModel() {

    // Emits loading and error states to the base view model when collected.
    internal fun login(request: AuthRequest) = networkRepository.login(request).bindLoading(this).bindError(this)

    // The order of bindError and bindLoading is reversed compared with login.
    fun referralCodeAccepts(referralCode: String, deviceId: String) =
        networkRepository.referralCodeAccepts(referralCode, deviceId).bindError(this).bindLoading(this)

    // Read from local storage on each access, so it reflects the latest setUserType call.
    val userType: String
        get() = localRepository.getUserType()

    // Sends an EMAIL_FAILED event carrying the user type, error message and duration.
    internal fun trackEmailFailed(
        duration: Long,
        userType: String,
        errorMessage: String
    ) {
        authenticationTrackingService.trackEvent(
            event = AuthenticationEvent.EMAIL_FAILED,
            params = mapOf(
                AuthenticationParam.USER_TYPE to userType,
                AuthenticationParam.ERROR_MESSAGE to errorMessage,
                AuthenticationParam.DURATION to duration,
            )
        )
    }

}
