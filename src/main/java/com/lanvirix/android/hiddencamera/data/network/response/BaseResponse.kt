package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

/**
 * The envelope of the backend's answers: the payload in data, paging in page/pages, and a code
 * (201 after compare-otp means the e-mail has no account yet).
 */
@Serializable
data class BaseResponse<T>(
    val data: T? = null,
    val page: Int? = null,
    val pages: Int? = null,
    val code: Int? = null,
    val status: String? = null,
    val message: String? = null
)
