package com.lanvirix.android.hiddencamera.ui.scan.magnetic

import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanParam
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Tracking of the magnetic scan and its count of free scans (KEY_LIMIT_SCAN_MAGNETIC).
 */
class MagneticViewModel(val scanTrackingService: ScanTrackingService) : BaseViewModel() {

    fun trackMagneticScanStarted(placement: String) {
        scanTrackingService.trackEvent(ScanEvent.SCAN_MAGNETIC_STARTED, mapOf(ScanParam.SCAN_PLACEMENT to placement))
    }

    fun trackMagneticScanInProgress(placement: String) {
        scanTrackingService.trackEvent(ScanEvent.SCAN_MAGNETIC_IN_PROGRESS, mapOf(ScanParam.SCAN_PLACEMENT to placement))
    }

    fun trackMagneticScanStopped(maxValue: String, placement: String) {
        scanTrackingService.trackEvent(
            ScanEvent.SCAN_MAGNETIC_STOPPED,
            mapOf(ScanParam.MAX_MAGNETIC_VALUE to maxValue, ScanParam.SCAN_PLACEMENT to placement)
        )
    }

    fun trackMagneticFieldDetected(placement: String, value: String) {
        scanTrackingService.trackEvent(
            ScanEvent.SCAN_MAGNETIC_FIELD_DETECTED,
            mapOf(ScanParam.SCAN_PLACEMENT to placement, ScanParam.MAGNETIC_VALUE to value)
        )
    }

    fun getLimitScanMagnitude(): Int = localRepository.getInt("KEY_LIMIT_SCAN_MAGNETIC", 0)

    fun setLimitScanMagnitude(count: Int) {
        localRepository.setLimitScanMagnetic(count)
    }
}
