/*
 * Groups one AdmobConfig per ad placement, each read by Gson from the JSON key given in
 * SerializedName; any placement may be null.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class AdmobBase(
    @SerializedName("banner")
    val banner: AdmobConfig?,
    @SerializedName("appOpen")
    val appOpen: AdmobConfig?,
    @SerializedName("interstitial")
    val interstitial: AdmobConfig?,
    @SerializedName("interstitialPaywall")
    val interstitialPaywall: AdmobConfig?
)
