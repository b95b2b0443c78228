/*
 * On a successful OTP request, opens OTPFragment in the auth activity's content frame with the
 * entered email and the screen's start time, so its timing carries on.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.data.network.response.RequestOTPResponse

class OtpRequestSuccess(
    private val fragment: LoginFragment, private val email: String
) : suspend (RequestOTPResponse) -> Unit {
    override suspend fun invoke(response: RequestOTPResponse) {

        (fragment.activity as? AuthActivity)?.addFragment(
            id = R.id.contentFrame, fragment = OTPFragment.newInstance(
                email, fragment.startLoginTime
            ), isSharedElement = true
        ) {}
    }
}
