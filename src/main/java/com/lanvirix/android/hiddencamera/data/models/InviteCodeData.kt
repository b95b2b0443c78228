package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent from the payload.
 */
@Serializable
data class InviteCodeData(
    val deviceId: String? = null,
    val user: String? = null,
    val code: String? = null,
    val accepts: Int? = null,
    val id: String? = null,
)
