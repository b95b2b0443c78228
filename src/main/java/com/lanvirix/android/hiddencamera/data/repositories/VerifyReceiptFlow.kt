package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.response.ReceiptResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends one purchase receipt for verification and emits exactly one value, Success or Error.
 */
suspend fun FlowCollector<FlowResult<ReceiptResponse>>.verifyReceiptFlow(repository: NetworkRepository, type: String, deviceId: String, request: ReceiptRequest) {
    try {
        // ErrorModel is caught first, so its own details reach the collector unchanged.
        emit(FlowResult.Success(repository.remoteDataSource.verifyReceipt(type, deviceId, request)))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        // Any other failure is logged and converted by toError. The flow then emits an Error
        // instead of throwing.
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toError()))
    }
}
