/*
 * Holds an icon's src and title, both optional, so it serializes and parcels as part of a Guide.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Icon(
    val src: String? = null,
    val title: String? = null,
) : Parcelable
