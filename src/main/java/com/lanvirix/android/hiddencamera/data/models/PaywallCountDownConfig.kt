/*
 * Gson model for the countdown paywall settings. Every field is nullable, so a missing JSON key
 * becomes null and callers must supply their own defaults.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class PaywallCountDownConfig(
    @SerializedName("daily_countdown_time")
    val dailyCountDownTime : Int?,
    val showOfferDiscount : Int?,
    @SerializedName("limitedperday")
    val limitedPerDay : Int?,
    val isShow : Boolean?,
    @SerializedName("content")
    val paywallCountDownContent : PaywallCountDownContent?,
    @SerializedName("benefitItems")
    val benefitItems : List<String>?
)
