package com.lanvirix.android.hiddencamera.ui.news

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * News screens' calls to the backend and their tracking; the lists read the repository directly.
 */
class NewsViewModel(
    val networkRepository: NetworkRepository,
    val newsTrackingService: NewsTrackingService,
) : BaseViewModel() {

    /**
     * One news item by id; the video screen takes its title and video from it.
     */
    fun getDetailsNewsInformation(id: String) = networkRepository.getDetailNews(id)
}
