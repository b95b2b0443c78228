/*
 * Fetches one page of reports for a location id through the remote data source and emits the
 * result, or the failure, as a FlowResult from a cold flow.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.flow

internal class AllReportByLocationFlow(
    private val repository: NetworkRepository,
    private val id: String?,
    private val currentPage: Int
) {
    suspend fun invoke() = flow {
        try {
            // The id is nullable and is passed through as is; currentPage goes first in the
            // argument list.
            val data = repository.remoteDataSource.getAllReportByLocation(currentPage, id)
            emit(FlowResult.Success(data))
        } catch (error: ErrorModel) {
            emit(FlowResult.Error(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(FlowResult.Error(exception.toError()))
        }
    }
}
