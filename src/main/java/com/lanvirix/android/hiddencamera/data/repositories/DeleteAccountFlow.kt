package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting the flow performs the deletion; collecting twice sends two requests.
 */
suspend fun FlowCollector<FlowResult<Any>>.deleteAccountFlow(repository: NetworkRepository) {
    try {
        emit(FlowResult.Success(repository.remoteDataSource.deleteAccount()))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(EntryPoints.toError(exception)))
    }
}
