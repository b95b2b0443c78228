/*
 * Handles a successful Google login on the backend by storing the returned tokens and email,
 * registering the FCM device token, tracking login or sign-up and starting the referral check on
 * AuthActivity. This runs only while the fragment is attached to an AuthActivity; otherwise the
 * whole response is dropped, tokens included.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.network.response.AuthResponse
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.google.firebase.messaging.FirebaseMessaging

class LoginFragmentRequestLoginWithGoogleSuccess(private val fragment: LoginFragment) :
    suspend (BaseResponse<AuthResponse>) -> Unit {
    override suspend fun invoke(response: BaseResponse<AuthResponse>) {

        val activity = fragment.activity as? AuthActivity

        activity?.let { act ->

            fragment.viewModel.apply {
                localRepository.setAccessToken(response.data?.token)
                localRepository.setRefreshToken(response.data?.refreshToken)
                localRepository.setEmailLogin(response.data?.user?.email)
            }

            // A failed FCM token fetch registers no device token. The referral check below runs
            // either way.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                // Runs whenever the task completes, which can be after
                // handleCheckReferralCodeAccepts has already been called.
                act.registerDeviceToken(task.result)
            }

            // A code of 201 is tracked as sign-up. Any other code is tracked as login, and so is a
            // missing one, since null does not equal 201.
            if (response.code?.toInt() != 201) {
                fragment.viewModel.trackGoogleFinishedLogin(
                    userType = fragment.viewModel.userType,
                    duration = (System.currentTimeMillis() - fragment.startLoginTime) / 1000,
                )
            } else {
                fragment.viewModel.trackGoogleFinishedSignUp(
                    userType = fragment.viewModel.userType,
                    duration = (System.currentTimeMillis() - fragment.startLoginTime) / 1000,
                )
            }
            act.handleCheckReferralCodeAccepts()
        }
    }
}
