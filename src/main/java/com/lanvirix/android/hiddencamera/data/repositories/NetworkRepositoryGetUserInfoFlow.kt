/*
 * Fetches the user's info through the repository's remote data source and hands the outcome to the
 * collector as a FlowResult: Success when the call returns, Error when it throws an ErrorModel or
 * another Exception.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.User
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<FlowResult<BaseResponse<User>>>.getUserInfoFlow(repository: NetworkRepository) {
    try {
        val userInfo = repository.remoteDataSource.getUserInfo()
        emit(FlowResult.Success(userInfo))
    }catch (errorModel: ErrorModel) {
        // An ErrorModel already is the error type, so it is emitted as is without going through
        // toError().
        emit(FlowResult.Error(errorModel))
    }catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toError()))
    }
}
