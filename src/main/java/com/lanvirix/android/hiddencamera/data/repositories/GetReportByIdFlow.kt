package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the report with the given id, whose body is a list of SeatDetail.
 */
class GetReportByIdFlow(
    private val repository: NetworkRepository, private val id: String
) {
    suspend operator fun invoke(collector: FlowCollector<RB<List<SeatDetail>>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getReportById(id = id)
                )
            )
        } catch (exception: ErrorModel) {
            // ErrorModel passes straight through as the Error payload.
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Other failures are printed, then converted so the flow still completes with one
            // Error emission.
            collector.emit(FlowResult.Error(EntryPoints.toError(exception)))
        }
    }
}
