/*
 * Holds four nullable limits, one each for network, Bluetooth, magnetic and infrared scans.
 */
package com.lanvirix.android.hiddencamera.data.models

data class FreeLimitConfig(
    val networkScanLimit: Int?,
    val bluetoothScanLimit: Int?,
    val magneticScanLimit: Int?,
    val infraredScanLimit: Int?
)
