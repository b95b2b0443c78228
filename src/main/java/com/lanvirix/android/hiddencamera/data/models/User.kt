package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * trialEndDate is the server's date text of the end of a referral trial, null when there is none.
 */
@Serializable
data class User(
    @SerialName("_id") val id: String? = null,
    val email: String? = null,
    val isPremium: Boolean? = null,
    val trialEndDate: String? = null
)
