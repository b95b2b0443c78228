/*
 * Holds an avatar image source that can be serialized and parcelled, with src defaulting to null.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserAvatar(val src: String? = null) : Parcelable
