/*
 * Wraps one ReceiptInfo under the data key; an absent key decodes to null.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptResponse(
    val data: ReceiptInfo? = null
)
