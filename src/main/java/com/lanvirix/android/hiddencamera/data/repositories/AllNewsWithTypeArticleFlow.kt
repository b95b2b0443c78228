/*
 * Wraps one paged fetch of "article" news from the remote data source in a cold flow that reports
 * the outcome as a FlowResult success or error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.flow

internal class AllNewsWithTypeArticleFlow(
  private val repository: NetworkRepository,
  private val page: Int
) {
  /**
   * Nothing is requested until the flow is collected, and each collection repeats the request for
   * the same page.
   */
  suspend fun invoke() = flow {
    try {
      val data = repository.remoteDataSource.getAllNewsWithType(page, "article")
      emit(FlowResult.Success(data))
    } catch (error: ErrorModel) {
      emit(FlowResult.Error(error))
    } catch (exception: Exception) {
      exception.printStackTrace()
      emit(FlowResult.Error(exception.toError()))
    }
  }
}
