/*
 * Holds the injected network repository and news tracking service as public properties, which the
 * detail fragment reads directly to load a report and log its view event.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportDetailSpyViewModel @Inject constructor(
    public val networkRepository: NetworkRepository,
    public val newsTrackingService: NewsTrackingService): BaseViewModel()
