package com.lanvirix.android.hiddencamera.data.tracking.base

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Shared base of the tracking services: sends an event with its parameters to Firebase
 * Analytics. Each parameter goes under its paramName; numbers keep their type, any other value
 * is sent as its string, and null values are left out.
 */
open class BaseTrackingService(private val firebaseAnalytics: FirebaseAnalytics) {

    fun trackEvent(event: FirebaseEvent, params: Map<out FirebaseTrackingParam, Any?>) {
        trackEvent(event.eventName, params)
    }

    fun trackEvent(event: String, params: Map<out FirebaseTrackingParam, Any?>) {
        val bundle = Bundle()
        params.forEach { (param, value) ->
            when (value) {
                // A null is skipped, so the key is absent rather than sent as the text "null".
                null -> Unit
                is Int -> bundle.putLong(param.paramName, value.toLong())
                is Long -> bundle.putLong(param.paramName, value)
                is Float -> bundle.putDouble(param.paramName, value.toDouble())
                is Double -> bundle.putDouble(param.paramName, value)
                else -> bundle.putString(param.paramName, value.toString())
            }
        }
        firebaseAnalytics.logEvent(event, bundle)
    }
}
