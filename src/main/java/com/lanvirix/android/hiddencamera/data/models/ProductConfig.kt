/*
 * Holds one immutable set of settings for a product, with equality, copy and destructuring
 * generated because it is a data class.
 */
package com.lanvirix.android.hiddencamera.data.models

/**
 * Only upSaleId, totalUnitSale and scanCount have defaults (null, null, 0), so every other
 * property must be passed when constructing, even the nullable ones.
 */
data class ProductConfig(
    val position: Int,
    val name: String,
    val productId: String,
    val isActive: Boolean,
    val desc: String,
    val isBest: Boolean,
    val isTrial: Boolean,
    val type: String,
    val upSaleId: String? = null,
    val totalUnitSale: Int? = null,
    val parameter: String,
    val eventFirebase: String,
    val isShowFirst: Boolean,
    val isCountDown: Boolean,
    val unitPerOneItem: String,
    val miniUnitPerOneItem: String,
    val isDiscount: Boolean?,
    val scanCount: Int? = 0,
    val discountFromId: String?,
    val campaignMessage: String?,
    val purchaseButtonText: String?,
    val unitInWeek: Int?,
    val totalUnit: Int?
)
