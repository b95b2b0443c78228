/*
 * Sends a report request through the network repository and returns the resulting flow, with this
 * view model's error and loading binding attached. The dialog fragment collects that flow and
 * handles its success and error itself.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content

import com.lanvirix.android.hiddencamera.data.network.request.ReportContentRequest
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading

@HiltViewModel
class ReportContentSpyViewModel @Inject constructor(private val networkRepository: NetworkRepository) : BaseViewModel() {
    fun reportContent(reportContentRequest: ReportContentRequest) = networkRepository.reportReasons(reportContentRequest)
            .bindError(this).bindLoading(this)
}
