/*
 * Fetches the referral rewards for one device id and emits them, or the failure, to a flow
 * collector as a single FlowResult. Success carries the whole BaseResponse with its list, and the
 * list is not inspected here.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.ReferralReward
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

class GetReferralRewardFlow(private val repository: NetworkRepository, private val deviceId: String) {
    suspend operator fun invoke(collector: FlowCollector<FlowResult<BaseResponse<List<ReferralReward>>>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getReferralReward(deviceId = deviceId)
                )
            )
        } catch (exception: ErrorModel) {
            // An ErrorModel from the remote call is emitted exactly as it was thrown.
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            collector.emit(FlowResult.Error(exception.toError()))
        }
    }
}
