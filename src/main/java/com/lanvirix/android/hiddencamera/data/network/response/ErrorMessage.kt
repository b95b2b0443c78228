package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

/**
 * code is text here, unlike the Int code in BaseResponse.
 */
@Serializable
data class ErrorMessage(
    val code: String? = null,
    val message: String? = null
)
