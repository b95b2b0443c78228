package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is read from the "_id" key; city and country may be missing.
 */
@Serializable
data class Location(
    @SerialName(value = "_id")
    val id: String? = null,
    val city: String? = null,
    val country: String? = null
)
