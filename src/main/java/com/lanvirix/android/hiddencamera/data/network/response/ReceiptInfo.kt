/*
 * Decodes receipt fields with kotlinx.serialization; each field has a default, so absent keys
 * become null, or false for isFreeTrial.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptInfo(
    val productId: String? = null,
    val transactionId: String? = null,
    val isFreeTrial: Boolean = false,
    val purchaseType: String? = null,
    val platform: String? = null,
    val retryNumber: Int? = null
)
