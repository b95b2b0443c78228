/*
 * Defines six content codes, each with a lowercase string value, and groups them into two fixed
 * lists of three.
 */
package com.lanvirix.android.hiddencamera.data.models

enum class ContentCode(val value: String) {
    PRIVACY_PROTECTOR("privacy_protector"),
    NETWORK_SCAN_1("network_scan_1"),
    NETWORK_SCAN_2("network_scan_2"),
    INFRARED_DETECT_1("infrared_detect_1"),
    INFRARED_DETECT_2("infrared_detect_2"),
    REPORT_COMMUNITY("report_community");

    companion object {
        /**
         * DEFAULT_CONTENT and CODE1_CONTENT share no entries and together cover all six codes.
         */
        val DEFAULT_CONTENT = listOf(
            PRIVACY_PROTECTOR,
            NETWORK_SCAN_2,
            INFRARED_DETECT_2,
        )

        val CODE1_CONTENT = listOf(
            NETWORK_SCAN_1,
            INFRARED_DETECT_1,
            REPORT_COMMUNITY,
        )
    }
}
