/*
 * Serializable authentication reply: token and refreshToken are nullable but must appear as keys
 * when decoded, while user may be absent.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import com.lanvirix.android.hiddencamera.data.models.User
import kotlinx.serialization.Serializable

@Serializable
class AuthResponse(
    val token: String?,
    val refreshToken: String?,
    val user: User? = null
)
