/*
 * Calls remoteDataSource for the OTP login and reports the outcome to the caller's collector as a
 * FlowResult, so failures arrive as values rather than as thrown exceptions.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.network.response.LoginOTPResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

// Emits the call's result as FlowResult.Success, or any failure as FlowResult.Error.
suspend fun NetworkRepository.loginOTPFlow(collector: FlowCollector<FlowResult<BaseResponse<LoginOTPResponse>>>) {
    try {
        collector.emit(FlowResult.Success(remoteDataSource.loginOTP()))
    } catch (exception: ErrorModel) {
        // An ErrorModel is emitted as it is, with no logging or conversion.
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Any other exception is printed to standard error first, then converted with toError so
        // it fits the Error branch.
        collector.emit(FlowResult.Error(exception.toError()))
    }
}
