/*
 * Submits a login request through the remote data source and emits its RequestOTPResponse as
 * FlowResult.Success, or FlowResult.Error when the request throws. Unlike the other calls, the
 * response is not wrapped in BaseResponse.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.network.response.RequestOTPResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<FlowResult<RequestOTPResponse>>.loginFlow(repository: NetworkRepository, request: AuthRequest) {
    try {
        val result = repository.remoteDataSource.login(request)
        emit(FlowResult.Success(result))
    }catch (errorModel: ErrorModel) {
        emit(FlowResult.Error(errorModel))
    }catch (throwable: Exception) {
        // Only this general branch prints a stack trace; ErrorModel failures are emitted without
        // one.
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toError()))
    }
}
