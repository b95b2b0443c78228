package com.lanvirix.android.hiddencamera.ui.scan.magnetic

import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanParam
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Magnetic scan: its tracking events and the day's count of magnetic scans (reset at splash).
 */
class MagneticViewModel(
    val scanTrackingService: ScanTrackingService,
) : BaseViewModel() {

    /**
     * Reads the stored count directly and gives 0 when nothing is stored yet, so the first day
     * starts with no magnetic scans counted.
     */
    fun getLimitScanMagnitude(): Int =
        localRepository.sharedPreferences.getInt("KEY_LIMIT_SCAN_MAGNETIC", 0)

    /**
     * Writes through the repository, under the key the getter reads.
     */
    fun setLimitScanMagnitude(count: Int) {
        localRepository.setLimitScanMagnetic(count)
    }

    fun trackMagneticScanStarted(placement: String) {
        scanTrackingService.trackEvent(ScanEvent.SCAN_MAGNETIC_STARTED, mapOf(ScanParam.SCAN_PLACEMENT to placement))
    }

    fun trackMagneticScanInProgress(placement: String) {
        scanTrackingService.trackEvent(ScanEvent.SCAN_MAGNETIC_IN_PROGRESS, mapOf(ScanParam.SCAN_PLACEMENT to placement))
    }

    fun trackMagneticFieldDetected(placement: String, magneticValue: String) {
        scanTrackingService.trackEvent(
            ScanEvent.SCAN_MAGNETIC_FIELD_DETECTED,
            mapOf(ScanParam.SCAN_PLACEMENT to placement, ScanParam.MAGNETIC_VALUE to magneticValue)
        )
    }

    /**
     * Unlike the other track methods, the value comes first and the placement second.
     */
    fun trackMagneticScanStopped(maxMagneticValue: String, placement: String) {
        scanTrackingService.trackEvent(
            ScanEvent.SCAN_MAGNETIC_STOPPED,
            mapOf(ScanParam.MAX_MAGNETIC_VALUE to maxMagneticValue, ScanParam.SCAN_PLACEMENT to placement)
        )
    }
}
