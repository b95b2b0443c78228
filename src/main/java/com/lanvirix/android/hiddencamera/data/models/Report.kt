/*
 * Holds one report record that kotlinx.serialization reads and writes.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id maps to the "_id" key, and every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class Report(
    @SerialName("_id") val id: String? = null,
    val location: Location? = null,
    val dateTime: String? = null,
    val description: String? = null,
    val images: List<Icon>? = null
)
