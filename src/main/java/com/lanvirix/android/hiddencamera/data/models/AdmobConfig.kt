/*
 * Settings for one ad placement. The default of true for hasShow applies only when the constructor
 * runs, and Gson skips it for classes without a no-arg constructor, so a missing key can leave it
 * null.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class AdmobConfig(
    @SerializedName("hasShow")
    val hasShow: Boolean? = true,
    @SerializedName("adUnitId")
    val adUnitId: String?,
    @SerializedName("interval")
    val interval: Int?,
    @SerializedName("maxRetry")
    val maxRetry: Int?,
    @SerializedName("baseTime")
    val baseTime: Int?
)
