package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import okhttp3.RequestBody

/**
 * The Wi-Fi scan's backend calls (community reports, the caller's location) and its tracking.
 */
class NetworkViewModel(
    private val networkRepository: NetworkRepository,
    val scanTrackingService: ScanTrackingService,
) : BaseViewModel() {

    fun getReports() = networkRepository.getReports()

    fun getLocationDetailFromIP() = networkRepository.getLocationDetailFromIP()

    /** An automatic report: no photos and no description, only where and when. */
    fun createReport(city: RequestBody, country: RequestBody, dateTime: RequestBody, ip: RequestBody) =
        networkRepository.createReport(null, city, country, dateTime, null, ip)
}
