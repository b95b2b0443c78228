/*
 * Serializable pair of an optional platform and token; fields absent from input decode as null.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRequest(
    val platform: String? = null,
    val token: String? = null
)
