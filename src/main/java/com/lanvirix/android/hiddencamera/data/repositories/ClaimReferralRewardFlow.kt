/*
 * Makes one claim-referral-reward call on the remote data source and emits its outcome as a single
 * FlowResult on the collector it extends. The response becomes Success. A thrown ErrorModel
 * becomes Error as it is, and any other Exception is printed and mapped with toError.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.ReferralClaimReward
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FlowResult<BaseResponse<ReferralClaimReward>>>.claimReferralRewardFlow(repository: NetworkRepository, id: String, deviceId: String){
    try {
        emit(FlowResult.Success(repository.remoteDataSource.claimReferralReward(id, deviceId)))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toError()))
    }
}
