/*
 * Reply holding one token, read from the JSON key access_token and null if absent.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTPResponse(
    @SerialName("access_token") val accessToken: String? = null,
)
