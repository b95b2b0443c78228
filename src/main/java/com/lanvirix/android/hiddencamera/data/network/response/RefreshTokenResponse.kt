/*
 * Token pair read from JSON; the "token" key fills accessToken, and either value may be null.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RefreshTokenResponse(
    @SerialName(value = "token")
    val accessToken: String?,
    val refreshToken: String?
)
