/*
 * Sends the Google sign-in request through remoteDataSource and emits the response, wrapped in
 * FlowResult.Success, to the supplied collector; a failure becomes FlowResult.Error instead of
 * propagating to the caller.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.network.response.AuthResponse
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

// Emits the call's result as FlowResult.Success, or any failure as FlowResult.Error.
suspend fun NetworkRepository.loginWithGoogleFlow(
    authRequest: AuthRequest,
    collector: FlowCollector<FlowResult<BaseResponse<AuthResponse>>>
) {
    try {
        // authRequest is forwarded untouched, and Success is emitted only after the suspending
        // call returns.
        collector.emit(FlowResult.Success(remoteDataSource.loginWithGoogle(authRequest)))
    } catch (exception: ErrorModel) {
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Exceptions that are not ErrorModel are printed, then mapped by toError to fit the Error
        // type.
        collector.emit(FlowResult.Error(exception.toError()))
    }
}
