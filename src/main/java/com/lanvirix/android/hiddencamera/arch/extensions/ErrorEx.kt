package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.response.ErrorResponse
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * Turns a failed response into an ApiError, taking code and message from the ErrorResponse body;
 * a body that is not one falls back to the HTTP status and reason.
 */
fun Response<*>.toError(): ErrorModel {
    val error = try {
        // string() consumes the error body, so it can be read only once.
        errorBody()?.string()?.let { errorJson.decodeFromString<ErrorResponse>(it) }?.error
    } catch (e: Exception) {
        null
    }
    // Each field falls back on its own. A body with a message but no code gives the HTTP status,
    // such as "404", with the server's message.
    return ErrorModel.Http.ApiError(error?.code ?: code().toString(), error?.message ?: message())
}

// Maps a failure that never got an answer from the server to a local error.
fun Exception.toError(): ErrorModel {
    // Both exceptions mean no connection to the host could be made.
    val reason = when (this) {
        is UnknownHostException, is ConnectException -> ErrorModel.LocalErrorException.NO_INTERNET_EXCEPTION
        is SocketTimeoutException -> ErrorModel.LocalErrorException.REQUEST_TIME_OUT_EXCEPTION
        else -> ErrorModel.LocalErrorException.UN_KNOW_EXCEPTION
    }
    return ErrorModel.LocalError(reason.message, reason.code)
}
