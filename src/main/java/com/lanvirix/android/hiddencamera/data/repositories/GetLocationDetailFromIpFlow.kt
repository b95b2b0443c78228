package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches location details for the device's public address from a fixed lookup endpoint; the URL
 * is passed in here rather than configured elsewhere.
 */
class GetLocationDetailFromIpFlow(private val repository: NetworkRepository) {
    suspend operator fun invoke(collector: FlowCollector<RB<LocationDetailFromIp>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getLocationDetailFromIP(
                        url = "https://geo.myip.link/"
                    )
                )
            )
        } catch (exception: ErrorModel) {
            // ErrorModel must stay above the Exception clause, or it would be rewrapped by the
            // generic conversion.
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Non-ErrorModel failures are printed and turned into an Error result; nothing is
            // rethrown.
            collector.emit(FlowResult.Error(EntryPoints.toError(exception)))
        }
    }
}
