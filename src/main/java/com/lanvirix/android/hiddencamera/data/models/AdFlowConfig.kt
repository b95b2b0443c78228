/*
 * Ad flow and ad type settings plus an optional scan-free config; every field may be null.
 */
package com.lanvirix.android.hiddencamera.data.models

data class AdFlowConfig(
    val adFlow: Int?,
    val adType: Int?,
    val scanFree: ScanFreeConfig?
)
