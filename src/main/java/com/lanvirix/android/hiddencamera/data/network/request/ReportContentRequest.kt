/*
 * Serializable request body pairing optional report text with a reason, both defaulting to null.
 */
package com.lanvirix.android.hiddencamera.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class ReportContentRequest(
    val report: String? = null,
    val reason: String? = null
)
