/*
 * Loads the details of one news item by its id and delivers them, or the error, as a FlowResult
 * through a cold flow.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.flow

internal class DetailInformationNewsFlow(
    private val repository: NetworkRepository,
    private val id: String
) {
    suspend fun invoke() = flow {
        try {
            val data = repository.remoteDataSource.getDetailNews(id)
            emit(FlowResult.Success(data))
        } catch (error: ErrorModel) {
            // ErrorModel is caught before the general Exception branch, so it reaches collectors
            // as is rather than being converted by toError.
            emit(FlowResult.Error(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(FlowResult.Error(exception.toError()))
        }
    }
}
