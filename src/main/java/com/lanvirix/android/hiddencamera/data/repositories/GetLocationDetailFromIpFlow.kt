/*
 * Wraps the geo-IP lookup in a single FlowResult emission. The remote call goes to whatever URL
 * RestModule.geoIpUrl holds at the moment invoke runs. Its result is emitted as Success, and any
 * failure as Error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.modules.RestModule
import com.lanvirix.android.hiddencamera.data.models.LocationIP
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches location details for the device's public address from the geo-IP lookup endpoint; the
 * URL comes from the geo-IP setting.
 */
class GetLocationDetailFromIpFlow(private val repository: NetworkRepository) {
    suspend operator fun invoke(collector: FlowCollector<FlowResult<LocationIP>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getLocationDetailFromIP(
                        url = RestModule.geoIpUrl
                    )
                )
            )
        } catch (exception: ErrorModel) {
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            // Other exceptions are printed and then passed through toError(), so the collector
            // gets the same error type that the ErrorModel branch emits.
            exception.printStackTrace()
            collector.emit(FlowResult.Error(exception.toError()))
        }
    }
}
