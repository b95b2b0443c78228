/*
 * Pairs a nullable source string with a title; missing JSON keys decode as null.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsInfoMedia(
    val src: String? = null,
    val title: String? = null
)
