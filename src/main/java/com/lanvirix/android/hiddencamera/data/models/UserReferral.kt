/*
 * Serializable referral record in which every field is optional and defaults to null.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserReferral(
    @SerialName("_id")
    val id: String? = null,
    val deviceId: String? = null,
    val user: String? = null,
    val code: String? = null,
    val accepts: Int? = null
)
