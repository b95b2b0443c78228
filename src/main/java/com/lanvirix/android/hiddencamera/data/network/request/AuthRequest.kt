/*
 * Carries login credentials. idToken and accessToken serialize under snake_case keys, and every
 * field defaults to null.
 */
package com.lanvirix.android.hiddencamera.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthRequest(
    val email: String? = null,
    @SerialName("id_token")
    val idToken: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null
)
