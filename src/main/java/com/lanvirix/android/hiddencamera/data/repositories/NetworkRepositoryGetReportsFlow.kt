/*
 * Loads reports from the repository's remote data source and emits the response as
 * FlowResult.Success, or a FlowResult.Error when the call throws; as an inline suspend extension
 * on FlowCollector, it runs inside the calling flow builder.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<FlowResult<BaseResponse<List<Report>>>>.getReportsFlow(repository: NetworkRepository) {
    try {
        // Always passes the literal 1, so every call issues the same request.
        val result = repository.remoteDataSource.getReports(1)
        emit(FlowResult.Success(result))
    }catch (errorModel: ErrorModel) {
        emit(FlowResult.Error(errorModel))
    }catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toError()))
    }
}
