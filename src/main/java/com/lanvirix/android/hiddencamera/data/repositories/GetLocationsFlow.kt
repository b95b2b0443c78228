/*
 * Loads one page of locations, optionally filtered by a search term, and emits the server response
 * or an error to a flow collector as a single FlowResult. The page number and search are fixed per
 * instance, so each page or query needs a new instance.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.models.Location
import com.lanvirix.android.hiddencamera.data.network.response.BaseResponse
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.FlowCollector

class GetLocationsFlow(
    private val repository: NetworkRepository, private val currentPage: Int, private val search: String?
) {
    /**
     * Neither argument is checked here: the page number goes to getLocations as given, and a null
     * search is forwarded as null.
     */
    suspend operator fun invoke(collector: FlowCollector<FlowResult<BaseResponse<List<Location>>>>) {
        try {
            collector.emit(
                FlowResult.Success(
                    repository.remoteDataSource.getLocations(
                        currentPage = currentPage, search = search
                    )
                )
            )
        } catch (exception: ErrorModel) {
            collector.emit(FlowResult.Error(exception))
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Other exceptions are logged and converted, keeping one emitted type for every
            // outcome.
            collector.emit(FlowResult.Error(exception.toError()))
        }
    }
}
