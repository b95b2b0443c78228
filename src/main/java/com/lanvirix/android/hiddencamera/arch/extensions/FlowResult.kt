package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

/**
 * Success carries the typed value of the call, Error the model of what went wrong.
 */
sealed class FlowResult<out T> {
    data class Error(val error: ErrorModel): FlowResult<Nothing>()
    data class Success<T>(val value: T): FlowResult<T>()
}
