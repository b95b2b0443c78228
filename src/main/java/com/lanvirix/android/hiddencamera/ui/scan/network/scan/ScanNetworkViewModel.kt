/*
 * Holds only the scan tracking service, kept public so the result screen can log events.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.scan

import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class ScanNetworkViewModel(
    val scanTrackingService: ScanTrackingService,
) : BaseViewModel()
