/*
 * Wraps a single report lookup by id as one FlowResult emission, in the same pattern as the other
 * repository flows: call the remote data source, then emit Success, or emit Error on failure.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the report with the given id.
 */
class GetReportByIdFlow(
    private val repository: NetworkRepository, private val id: String
) {
    suspend operator fun invoke(collector: FlowCollector<FlowResult<BaseResponse<Report>>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getReportById(id = id)
                )
            )
        } catch (exception: ErrorModel) {
            // ErrorModel is caught first, so it reaches the collector unchanged instead of passing
            // through toError().
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            collector.emit(FlowResult.Error(exception.toError()))
        }
    }
}
