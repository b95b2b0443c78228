/*
 * Serializable purchase-receipt request body whose fields are all nullable and default to null, so
 * callers may set only some.
 */
package com.lanvirix.android.hiddencamera.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptRequest(
    val packageName: String? = null,
    val productId: String? = null,
    val subscriptionId:String? = null,
    val purchaseToken: String? = null,
)
