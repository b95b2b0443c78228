package com.lanvirix.android.hiddencamera.ui.news.report.community.report

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Holds the network repository for the report screen; it has no members of its own.
 */
class ReportNewSpyViewModel(private val networkRepository: NetworkRepository) : BaseViewModel() {

}
