/*
 * Holds five Boolean limit flags: one for each scan type and one for viewing scan results.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class PaywallLimitConfig(
    @SerializedName("Limit_daily_scan_network")
    val limitDailyScanNetwork: Boolean,
    @SerializedName("Limit_daily_scan_infrared")
    val limitDailyScanInfrared: Boolean,
    @SerializedName("Limit_daily_scan_bluetooth")
    val limitDailyScanBluetooth: Boolean,
    @SerializedName("Limit_daily_scan_magnetic")
    val limitDailyScanMagnetic: Boolean,
    @SerializedName("Limit_view_scan_result")
    val limitViewScanResult: Boolean,
)
