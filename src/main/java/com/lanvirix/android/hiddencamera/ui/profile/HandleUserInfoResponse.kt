/*
 * Takes the user from a response's data and passes its trial end date, or null, to
 * handleCheckUserTrial.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.lanvirix.android.hiddencamera.data.models.User
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse

fun ProfileFragment.handleUserInfoResponse(response: BaseResponse<*>) {
    val user = response.data as User?
    handleCheckUserTrial(user?.trialEndDate)
}
