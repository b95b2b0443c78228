/*
 * Serializable request body that wraps a single refresh token string.
 */
package com.lanvirix.android.hiddencamera.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    val refreshToken:String
)
