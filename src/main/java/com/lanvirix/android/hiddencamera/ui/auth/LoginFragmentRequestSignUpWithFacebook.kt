/*
 * Handles a successful Facebook login on the backend by storing the returned tokens and email.
 * Then, when attached to an AuthActivity, it registers the FCM device token and starts the
 * referral check.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.data.network.response.AuthResponse
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.google.firebase.messaging.FirebaseMessaging

class LoginFragmentRequestSignUpWithFacebook(
    private val fragment: LoginFragment
) : suspend (BaseResponse<AuthResponse>) -> Unit {
    override suspend fun invoke(response: BaseResponse<AuthResponse>) {

        response.data?.token

        fragment.viewModel.apply {
            // Unlike in the Google handler, tokens are saved before the activity check, so they
            // are stored even when the fragment is detached; missing fields are passed as null.
            localRepository.setAccessToken(response.data?.token)
            localRepository.setRefreshToken(response.data?.refreshToken)
            localRepository.setEmailLogin(response.data?.user?.email)
        }

        val activity = fragment.activity as? AuthActivity
        activity?.let {
            // The device token is registered only when the FCM token fetch succeeds. The referral
            // check below runs right away regardless.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                activity.registerDeviceToken(task.result)
            }
            it.handleCheckReferralCodeAccepts()
        }
    }
}
