/*
 * Logs two AppsFlyer ad events, one for a request and one for a completion, through the shared
 * AppsFlyerLib instance. Each call fills a new parameter map with the same four keys: the given
 * placement, the ad type's value, and "Admob" as both mediation and network. The companion object
 * extends SingletonHolder and passes the constructor as its factory.
 */
package com.lanvirix.android.hiddencamera.utils.tracking.appsflyer

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.lanvirix.android.hiddencamera.utils.SingletonHolder

import java.util.HashMap

class AppsFlyerTrackingManager(val context: Context) {

    /**
     * Builds a new map on each call, so events never share or keep parameter values.
     */
    fun trackingAdRequest(adPlacement: String, adType: AppsFlyerParam.AdType) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_astra_ad_placement"] = adPlacement
        eventValues["af_astra_ad_type"] = adType.value
        eventValues["af_astra_ad_mediation"] = "Admob"
        eventValues["af_astra_ad_network"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, EVENT_REQUEST, eventValues)
    }

    fun trackingAdComplete(adPlacement: String, adType: AppsFlyerParam.AdType) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_astra_ad_placement"] = adPlacement
        eventValues["af_astra_ad_type"] = adType.value
        eventValues["af_astra_ad_mediation"] = "Admob"
        eventValues["af_astra_ad_network"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, EVENT_COMPLETE, eventValues)
    }

    // Singleton holder creating the manager from a Context
    companion object : SingletonHolder<AppsFlyerTrackingManager, Context>(::AppsFlyerTrackingManager) {
        /**
         * These event names are passed to logEvent; only the name differs between the two tracking
         * methods.
         */
        private const val EVENT_REQUEST = "af_astra_ad_request"
        private const val EVENT_COMPLETE = "af_astra_ad_complete"
    }
}
