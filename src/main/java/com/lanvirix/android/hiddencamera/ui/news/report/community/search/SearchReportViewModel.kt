/*
 * Exposes only the injected NetworkRepository, which the dialog calls directly while passing this
 * ViewModel to bindError and bindLoading.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.search

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchReportViewModel @Inject constructor(
    val networkRepository: NetworkRepository
) : BaseViewModel() {
}
