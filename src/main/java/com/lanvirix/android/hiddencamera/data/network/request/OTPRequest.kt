/*
 * Serializable request body pairing an email address with a one-time-password value.
 */
package com.lanvirix.android.hiddencamera.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class OTPRequest(
    val email: String,
    val otpRequest: String
)
