/*
 * Models a guide entry with an optional nested Icon, decodable from JSON and passable between
 * Android components as a Parcelable.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so input lacking any key still decodes; id is read from the "_id"
 * key.
 */
@Parcelize
@Serializable
data class Guide(
    val icon: Icon? = null,
    @SerialName("_id")
    val id: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val content: String? = null,
    val position: Int? = null
) : Parcelable
