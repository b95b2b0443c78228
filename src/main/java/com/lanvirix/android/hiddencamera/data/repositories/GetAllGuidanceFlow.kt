package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.FlowCollector

/**
 * Single emission: Success holding the guidance response, or Error.
 */
suspend fun FlowCollector<FlowResult<Any>>.getAllGuidanceFlow(repository: NetworkRepository) {
    try {
        emit(FlowResult.Success(repository.remoteDataSource.getAllGuidance()))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(EntryPoints.toError(exception)))
    }
}
