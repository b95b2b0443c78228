/*
 * Wraps one paged fetch of "video" news from the remote data source in a cold flow that reports
 * the outcome as a FlowResult success or error.
 */
package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.arch.extensions.toError
import kotlinx.coroutines.flow.flow

internal class AllNewsWithTypeVideoFlow(
  private val repository: NetworkRepository,
  private val page: Int
) {
  suspend fun invoke() = flow {
    try {
      val data = repository.remoteDataSource.getAllNewsWithType(page, "video")
      emit(FlowResult.Success(data))
    } catch (error: ErrorModel) {
      emit(FlowResult.Error(error))
    } catch (exception: Exception) {
      // Any other exception is logged and then converted by toError, so collectors receive it as a
      // FlowResult.Error instead of a thrown exception.
      exception.printStackTrace()
      emit(FlowResult.Error(exception.toError()))
    }
  }
}
