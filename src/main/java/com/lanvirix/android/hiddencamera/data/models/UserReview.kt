/*
 * Parcelable pair of reviewer name and review text, both required and non-null.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReview(val reviewer: String, val reviewContent: String) : Parcelable
