package com.lanvirix.android.hiddencamera.arch.extensions

import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The view model's loading flag is up from the first collection until the flow ends.
 */
fun <T> Flow<T>.bindLoading(viewModel: BaseViewModel): Flow<T> =
    onStart { viewModel.loadingMutableStateFlow.value = true }
        .onCompletion { viewModel.loadingMutableStateFlow.value = false }

/**
 * Every error result is passed to the view model's error flow, which the screen shows.
 */
fun <T> Flow<T>.bindError(viewModel: BaseViewModel): Flow<T> = onEach {
    // tryEmit never suspends. A message that does not fit the flow's buffer is dropped rather than
    // waited on.
    if (it is FlowResult.Error) viewModel.errorMutableSharedFlow.tryEmit(it.error.toMessage())
}

/**
 * A local error carries its text in errorMessage. Every other error uses message.
 */
internal fun ErrorModel.toMessage(): String? = when (this) {
    is ErrorModel.LocalError -> errorMessage
    else -> message
}
