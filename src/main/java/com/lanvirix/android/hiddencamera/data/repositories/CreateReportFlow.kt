package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every part is nullable and passed through as given; the images list may also be null.
 */
suspend fun FlowCollector<FlowResult<Any>>.createReportFlow(repository: NetworkRepository,
                                                                         images: List<MultipartBody.Part>?, city: RequestBody?, country : RequestBody?, dateTime : RequestBody?, description: RequestBody?, ipAddress : RequestBody?) {
    // One emission per collection, either Success or Error.
    try {
        emit(FlowResult.Success(repository.remoteDataSource.createReport(images, city, country, dateTime, description, ipAddress)))
    }catch (error : ErrorModel) {
        emit(FlowResult.Error(error))
    }catch (exception : Exception){
        exception.printStackTrace()
        emit(FlowResult.Error(EntryPoints.toError(exception)))
    }
}
