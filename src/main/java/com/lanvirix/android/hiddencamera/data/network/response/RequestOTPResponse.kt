/*
 * Reply to an OTP request; code stays null when the JSON omits it.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class RequestOTPResponse(
    val code: Int? = null
)
