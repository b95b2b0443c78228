/*
 * Requests the invite code for one device id and reports the outcome to a flow collector as a
 * single FlowResult. The id is fixed at construction, so each instance stands for one request, and
 * invoke emits either Success with the response or Error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.InviteCodeData
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

class GetInviteCodeFlow(private val repository: NetworkRepository, private val deviceId: String) {
    suspend operator fun invoke(collector: FlowCollector<FlowResult<BaseResponse<InviteCodeData>>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getInviteCode(
                        deviceId = deviceId
                    )
                )
            )
        } catch (exception: ErrorModel) {
            // An ErrorModel is emitted unchanged. This clause comes before the general one so the
            // value is not converted by toError().
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            collector.emit(FlowResult.Error(exception.toError()))
        }
    }
}
