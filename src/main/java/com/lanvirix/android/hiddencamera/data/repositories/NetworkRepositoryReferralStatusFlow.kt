/*
 * Queries the referral status for one device through remoteDataSource and delivers it to the given
 * collector, turning a failure into a FlowResult.Error instead of rethrowing it.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.network.response.ReferralStatusResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

// Emits the call's result as FlowResult.Success, or any failure as FlowResult.Error.
suspend fun NetworkRepository.referralStatusFlow(
    deviceId: String,
    collector: FlowCollector<FlowResult<BaseResponse<ReferralStatusResponse>>>
) {
    try {
        collector.emit(FlowResult.Success(remoteDataSource.referralStatus(deviceId)))
    } catch (exception: ErrorModel) {
        // ErrorModel is caught before the general Exception clause, so it keeps its own details
        // rather than being re-mapped by toError.
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toError()))
    }
}
