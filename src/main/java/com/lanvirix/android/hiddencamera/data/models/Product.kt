/*
 * Holds one product's listing and purchase data; only productId and packageName are required.
 */
package com.lanvirix.android.hiddencamera.data.models

/**
 * Being a data class, equality uses every field, including the mutable description, priceUnit and
 * desc.
 */
data class Product(
    val productId: String,
    val packageName: String,
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    var description: String? = null,
    val price: String? = null,
    val price_amount_micros: Long = 0,
    val price_currency_code: String? = null,
    val skuDetailsToken: String? = null,
    val purchaseToken: String? = null,
    var priceUnit: String? = null,
    var desc: String? = null
)
