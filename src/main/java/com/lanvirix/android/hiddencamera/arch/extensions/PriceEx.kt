package com.lanvirix.android.hiddencamera.arch.extensions

import android.util.Log
import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Currency

private fun ProductDetails.lastPricingPhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

/**
 * The formatted price of a one-time product, else the last (full-price) phase of its
 * subscription offer.
 */
fun ProductDetails?.getPriceStr(): String? =
    this?.oneTimePurchaseOfferDetails?.formattedPrice ?: this?.lastPricingPhase()?.formattedPrice

@JvmName("getPriceStrOf")
fun getPriceStr(productDetails: ProductDetails?): String? = productDetails.getPriceStr()

private fun ProductDetails.priceMicros(): Long? =
    oneTimePurchaseOfferDetails?.priceAmountMicros ?: lastPricingPhase()?.priceAmountMicros

fun ProductDetails?.getCurrency(): String? =
    this?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: this?.lastPricingPhase()?.priceCurrencyCode

@JvmName("getCurrencyOf")
fun getCurrency(productDetails: ProductDetails?): String? = productDetails.getCurrency()

/**
 * The price split over [totalUnit] units (e.g. a year's price per week), in the product's currency.
 */
fun ProductDetails?.getPriceStrByTotalUnit(totalUnit: Float): String? {
    val micros = this?.priceMicros() ?: return null
    val currency = getCurrency() ?: return null
    val format = NumberFormat.getCurrencyInstance()
    // An unknown currency code throws here. The locale's default currency is then kept.
    runCatching { format.currency = Currency.getInstance(currency) }
    // Micros are millionths. 49_990_000 micros over 52 units is 49.99 / 52, about 0.96 per unit. A
    // zero or negative count divides by 1.
    return format.format(micros / 1_000_000.0 / (if (totalUnit > 0f) totalUnit else 1f))
}

/**
 * The billing period a product id names ("week", "month", "year"), or "lifetime".
 */
fun String.productIdToNamePerUnit(): String = when {
    // Checked in this order, so an id naming two periods takes the first match.
    contains("week") -> "week"
    contains("month") -> "month"
    contains("year") -> "year"
    else -> "lifetime"
}

/**
 * Returns the receiver so the call can sit inside a chain.
 */
fun <T> T.logD(tag: String = "HiddenCamera"): T = also { Log.d(tag, it.toString()) }
