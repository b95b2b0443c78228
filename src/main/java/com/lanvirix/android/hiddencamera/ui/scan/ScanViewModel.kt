/*
 * Gives the scan screen a view model that holds no state of its own and only exposes the injected
 * guide-tour tracking service.
 */
package com.lanvirix.android.hiddencamera.ui.scan

import com.lanvirix.android.hiddencamera.data.tracking.guidetour.GuideTourTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import javax.inject.Inject

class ScanViewModel @Inject constructor(val guideTourTrackingService: GuideTourTrackingService) :
    BaseViewModel()
