package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

/**
 * The geo-IP service's answer for the caller's address.
 */
@Serializable
data class LocationIP(
    val success: Boolean? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val city: String? = null,
    val languages: String? = null
)
