/*
 * Requests the how-to-use content for a given type string and emits either the data or the failure
 * as a FlowResult in a cold flow.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.flow

internal class HowToUseContentFlow(
    private val repository: NetworkRepository,
    private val type: String
) {
    /**
     * The request runs each time the returned flow is collected, not when invoke is called; invoke
     * only builds the flow.
     */
    suspend fun invoke() = flow {
        try {
            val data = repository.remoteDataSource.getHowToUseContent(type)
            emit(FlowResult.Success(data))
        } catch (error: ErrorModel) {
            emit(FlowResult.Error(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(FlowResult.Error(exception.toError()))
        }
    }
}
