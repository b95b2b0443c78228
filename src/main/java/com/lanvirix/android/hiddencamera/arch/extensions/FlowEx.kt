/*
 * Adds side-effect hooks to flows of FlowResult. onError runs its action only for Error items, and
 * onSuccess only for Success items. Every item passes on unchanged.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> Flow<FlowResult<T>>.onError(action: suspend (error: ErrorModel) -> Unit = {}) = onEach {
    if(it is FlowResult.Error) action(it.error)
}

fun <T> Flow<FlowResult<T>>.onSuccess(action: suspend (data: T) -> Unit) = onEach {
    if(it is FlowResult.Success) action(it.value)
}
