/*
 * Models one news item read from JSON; every property is nullable and defaults to null, so missing
 * keys decode as null.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Thumbnail and video reuse NewsInfoMedia, so each decodes from a nested JSON object.
 */
@Serializable
data class NewsInformation(
    val thumbnail: NewsInfoMedia? = null,
    val video: NewsInfoMedia? = null,
    @SerialName("_id") // Map JSON field "_id" to Kotlin property "id"
    val id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val views: Int? = null,
    val content: String? = null,
    val position: Int? = null,

    )
