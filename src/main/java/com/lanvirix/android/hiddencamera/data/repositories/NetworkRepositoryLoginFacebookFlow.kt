/*
 * Sends the Facebook login request through the repository's remote data source and emits the
 * AuthResponse wrapped in BaseResponse as FlowResult.Success, or FlowResult.Error if the call
 * fails.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.network.response.AuthResponse
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<FlowResult<BaseResponse<AuthResponse>>>.loginFacebookFlow(repository: NetworkRepository, authRequest: AuthRequest) {
    try {
        val authModel = repository.remoteDataSource.loginFacebook(authRequest)
        emit(FlowResult.Success(authModel))
    }catch (errorModel: ErrorModel) {
        emit(FlowResult.Error(errorModel))
    }catch (throwable: Exception) {
        // Other exceptions print their stack trace, then toError() converts them for the Error
        // result.
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toError()))
    }
}
