/*
 * Holds a content configuration read with Gson, where each SerializedName key maps a JSON field
 * onto a Kotlin property.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only showOfferDiscount and limitedPerDay are declared nullable.
 */
data class ContentConfig(
    @SerializedName("delayTimeShowCloseButton") val delayTimeShowCloseButton: Int,
    @SerializedName("paywall_code") val paywallCode: Int,
    @SerializedName("ShowOfferDiscount") val showOfferDiscount: Int?,
    @SerializedName("Limitedperday") val limitedPerDay: Int?,
    @SerializedName("paywallLayout") val paywallLayout: String,
)
