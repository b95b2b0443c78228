/*
 * Asks the remote data source to delete the current account and emits the raw ResponseBody as
 * Success, or the failure as Error, on the collector it extends.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

suspend fun FlowCollector<FlowResult<ResponseBody>>.deleteAccountFlow(repository: NetworkRepository) {
    try {
        emit(FlowResult.Success(repository.remoteDataSource.deleteAccount()))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toError()))
    }
}
