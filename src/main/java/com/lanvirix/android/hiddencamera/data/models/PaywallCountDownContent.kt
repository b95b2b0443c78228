/*
 * Gson model for the countdown paywall's text, price, product id and optional paywall code. Any
 * missing key comes through as null.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class PaywallCountDownContent(
    val headline : String?,
    val sub : String?,
    val unitSale : Double?,
    @SerializedName("purchase_button")
    val purchaseButton : String?,
    @SerializedName("product_id")
    val productId : String?,
    @SerializedName("paywall_code")
    val paywallCode : Int? = null
)
