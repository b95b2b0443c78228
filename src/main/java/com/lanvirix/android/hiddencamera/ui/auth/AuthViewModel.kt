/*
 * Wraps the auth network calls as flows bound to this view model's loading and error state. It
 * reads and writes the stored user type and tokens through localRepository. It also sends
 * authentication tracking events, each carrying the user type as USER_TYPE.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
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
    val networkRepository: NetworkRepository,
    val authenticationTrackingService: AuthenticationTrackingService,
) : BaseViewModel() {

    // Returns the repository flow with loading and error bound to this view model. Callers attach
    // onSuccess and onError and collect it themselves.
    internal fun login(request: AuthRequest) = networkRepository.login(request).bindLoading(this).bindError(this)

    fun referralCodeAccepts(referralCode: String, deviceId: String) =
        networkRepository.referralCodeAccepts(referralCode, deviceId).bindError(this).bindLoading(this)

    // Read from localRepository on each access with no cached copy, so a value written by
    // setUserType shows up on the next read.
    val userType: String
        get() = localRepository.getUserType()

    fun setUserType(userType: String) = localRepository.setUserType(userType)

    fun requestLoginWithGoogle(request: AuthRequest) =
        networkRepository.loginWithGoogle(request).bindLoading(this).bindError(this)

    fun requestLoginWithFaceBook(request: AuthRequest) =
        networkRepository.loginFacebook(request).bindLoading(this).bindError(this)

    fun enterVerifyCode(email: String, code: String) =
        networkRepository.verifyOTP(OTPRequest(email, code)).bindLoading(this).bindError(this)

    fun enterLoginOTP() = networkRepository.loginOTP().bindLoading(this).bindError(this)

    // The three clear methods store null. They are separate calls, so each stored value is cleared
    // only by its own method.
    fun clearPreviousRefreshToken() = localRepository.setRefreshToken(null)

    fun clearPreviousAccessToken() = localRepository.setAccessToken(null)

    fun clearPreviousEmailLogin() = localRepository.setEmailLogin(null)

    fun trackGoogleStarted(userType: String) = track(AuthenticationEvent.GOOGLE_STARTED, userType)

    fun trackPermissionRequested(userType: String) = track(AuthenticationEvent.PERMISSION_REQUESTED, userType)

    fun trackPermissionSkip(userType: String) = track(AuthenticationEvent.PERMISSION_SKIPPED, userType)

    fun trackEmailStarted(userType: String) = track(AuthenticationEvent.EMAIL_STARTED, userType)

    // Duration is passed through unchanged, so its unit is whatever the caller measured.
    fun trackGoogleFinishedLogin(userType: String, duration: Long) =
        track(AuthenticationEvent.GOOGLE_FINISHED_LOGIN, userType, AuthenticationParam.DURATION to duration)

    fun trackGoogleFinishedSignUp(userType: String, duration: Long) =
        track(AuthenticationEvent.GOOGLE_FINISHED_SIGNUP, userType, AuthenticationParam.DURATION to duration)

    fun trackGoogleFailed(userType: String, errorMessage: String, duration: Long) = track(
        AuthenticationEvent.GOOGLE_FAILED, userType,
        AuthenticationParam.ERROR_MESSAGE to errorMessage, AuthenticationParam.DURATION to duration
    )

    // USER_TYPE is put first and the extra pairs follow. Because mapOf keeps the last value for a
    // repeated key, a USER_TYPE pair in params would replace it. For example,
    // trackGoogleFailed("free", "timeout", 1200) sends USER_TYPE=free, ERROR_MESSAGE=timeout,
    // DURATION=1200.
    private fun track(event: AuthenticationEvent, userType: String, vararg params: Pair<AuthenticationParam, Any?>) {
        authenticationTrackingService.trackEvent(
            event = event,
            params = mapOf(AuthenticationParam.USER_TYPE to userType, *params)
        )
    }

    // Builds the same kind of map as track does, but takes duration as its first argument, unlike
    // the Google helpers.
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
