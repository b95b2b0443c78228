/*
 * Requests the user's referral data from the remote data source and emits it wrapped in
 * FlowResult.Success; failures become FlowResult.Error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.UserReferral
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<FlowResult<BaseResponse<UserReferral>>>.getUserReferralFlow(repository: NetworkRepository) {
    try {
        val referral = repository.remoteDataSource.getUserReferral()
        // The emit sits inside the try, so an exception the downstream collector raises while
        // handling this Success is also caught and emitted as an Error.
        emit(FlowResult.Success(referral))
    }catch (errorModel: ErrorModel) {
        emit(FlowResult.Error(errorModel))
    }catch (throwable: Exception) {
        throwable.printStackTrace()
        emit(FlowResult.Error(throwable.toError()))
    }
}
