package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

/**
 * Success carries an untyped value, so callers must cast it themselves.
 */
sealed class FlowResult {
    data class Error(val error: ErrorModel): FlowResult()
    data class Success(val value: Any?): FlowResult()
}
