/*
 * Error reply body; missing keys decode to an empty status and a null error.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val status: String? = "",
    val error: ErrorMessage? = null
)
