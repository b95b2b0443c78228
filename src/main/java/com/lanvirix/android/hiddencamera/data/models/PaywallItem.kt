/*
 * Groups one paywall's data: a required header, optional content, benefit texts, products, button
 * text and a default-selected position.
 */
package com.lanvirix.android.hiddencamera.data.models

data class PaywallItem(
    val content: ContentConfig?,
    val header: PaywallHeaderConfig,
    val positionDefaultSelected: Int,
    val purchaseButtonText: String,
    val benefits: List<String>,
    val products: List<ProductConfig>
)
