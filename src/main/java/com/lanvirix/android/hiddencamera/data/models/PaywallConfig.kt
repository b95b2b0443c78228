/*
 * Gson model that pairs the active paywall number with paywall items keyed by string.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class PaywallConfig(
    @SerializedName("active_paywall")
    val activePaywall : Int,
    val items : Map<String, PaywallItem>
)
