/*
 * Fetches the full guidance list from the remote data source and emits it, wrapped in
 * BaseResponse, as one FlowResult. An ErrorModel is emitted unchanged, and any other Exception is
 * printed and converted with toError.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.Guide
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FlowResult<BaseResponse<List<Guide>>>>.getAllGuidanceFlow(repository: NetworkRepository) {
    try {
        emit(FlowResult.Success(repository.remoteDataSource.getAllGuidance()))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toError()))
    }
}
