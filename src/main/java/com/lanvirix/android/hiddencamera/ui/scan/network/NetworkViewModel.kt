package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Holds the network repository and scan tracking service but defines no members of its own yet.
 */
class NetworkViewModel(
    private val networkRepository: NetworkRepository,
    private val scanTrackingService: ScanTrackingService,
) : BaseViewModel() {
}
