package com.lanvirix.android.hiddencamera.ui.news.report.community.report

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The report screen's calls: the location of the device's address and posting the report.
 */
class ReportNewSpyViewModel(private val networkRepository: NetworkRepository) : BaseViewModel() {

    // The geo-IP address is the repository's setting.
    fun getLocationIp() = networkRepository.getLocationDetailFromIP().bindError(this).bindLoading(this)

    fun createReportNewSpy(
        images: List<MultipartBody.Part>,
        city: RequestBody,
        country: RequestBody,
        dateTime: RequestBody,
        description: RequestBody,
        ipAddress: RequestBody
    ) = networkRepository.createReport(images, city, country, dateTime, description, ipAddress)
        .bindError(this).bindLoading(this)
}
