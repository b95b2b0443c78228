package com.lanvirix.android.hiddencamera.utils.tracking.appsflyer

/**
 * Values sent with the AppsFlyer ad events.
 */
object AppsFlyerParam {

    /** The ad format, sent as af_astra_ad_type. */
    enum class AdType(val value: String) {
        /**
         * The string value is what is sent, not the enum name.
         */
        INTERSTITIAL("interstitial")
    }
}
