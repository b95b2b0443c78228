/*
 * Five nullable Int values with no defaults, so callers must pass each one.
 */
package com.lanvirix.android.hiddencamera.data.models

data class ScanFreeConfig(
    val scanBLE: Int?,
    val scanWifi: Int?,
    val scanInfrared: Int?,
    val viewHistory: Int?,
    val viewReport: Int?,
)
