/*
 * Submits a referral code together with the device ID via remoteDataSource and reports the result
 * to the caller's collector as FlowResult.Success or FlowResult.Error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.ReferralCodeAcceptResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

// Emits the call's result as FlowResult.Success, or any failure as FlowResult.Error.
suspend fun NetworkRepository.referralCodeAcceptsFlow(
    referralCode: String,
    deviceId: String,
    collector: FlowCollector<FlowResult<ReferralCodeAcceptResponse>>
) {
    try {
        // The emitted value is the bare ReferralCodeAcceptResponse, not a BaseResponse wrapper, so
        // collectors read its fields directly.
        collector.emit(FlowResult.Success(remoteDataSource.referralCodeAccepts(referralCode, deviceId)))
    } catch (exception: ErrorModel) {
        // Typed ErrorModel failures skip toError and are emitted unchanged.
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toError()))
    }
}
