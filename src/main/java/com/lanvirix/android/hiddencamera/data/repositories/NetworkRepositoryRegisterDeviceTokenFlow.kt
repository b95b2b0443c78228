/*
 * Registers a device token for deviceId via remoteDataSource and passes the outcome to the
 * supplied collector, wrapping the raw OkHttp ResponseBody in FlowResult.Success or any failure in
 * FlowResult.Error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import okhttp3.ResponseBody
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

// Emits the call's result as FlowResult.Success, or any failure as FlowResult.Error.
suspend fun NetworkRepository.registerDeviceTokenFlow(
    deviceId: String,
    request: DeviceRequest,
    collector: FlowCollector<FlowResult<ResponseBody>>
) {
    try {
        // The ResponseBody is handed on unread, so whoever collects it is responsible for
        // consuming and closing it.
        collector.emit(FlowResult.Success(remoteDataSource.registerDeviceToken(deviceId, request)))
    } catch (exception: ErrorModel) {
        collector.emit(FlowResult.Error(exception))
    } catch (exception: Exception) {
        exception.printStackTrace()
        collector.emit(FlowResult.Error(exception.toError()))
    }
}
