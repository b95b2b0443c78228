/*
 * Login reply with the user and two tokens, each null when absent; the JSON key token fills
 * accessToken.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import com.lanvirix.android.hiddencamera.data.models.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginOTPResponse(
    val user: User? = null,
    @SerialName("token") val accessToken: String? = null,
    val refreshToken: String?=null
)
