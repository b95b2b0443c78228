/*
 * Sends a new report, made of multipart image parts and request-body fields, to the remote data
 * source and emits the outcome as one FlowResult on the calling collector. Failures reach
 * collectors as Error values instead of being thrown out of the flow.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * City, country and date are required parts; the images list, description and address may be null.
 */
suspend fun FlowCollector<FlowResult<BaseResponse<Report>>>.createReportFlow(repository: NetworkRepository,
                                                                         images: List<MultipartBody.Part>?, city: RequestBody, country : RequestBody, dateTime : RequestBody, description: RequestBody?, ipAddress : RequestBody?) {
    try {
        // The arguments are positional and city, country and dateTime all share the RequestBody
        // type, so swapping them still compiles but sends the wrong fields.
        emit(FlowResult.Success(repository.remoteDataSource.createReport(images, city, country, dateTime, description, ipAddress)))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(exception.toError()))
    }
}
