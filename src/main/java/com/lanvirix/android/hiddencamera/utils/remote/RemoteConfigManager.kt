package com.lanvirix.android.hiddencamera.utils.remote

import com.lanvirix.android.hiddencamera.data.models.AdFlowConfig
import com.lanvirix.android.hiddencamera.data.models.AdmobBase
import com.lanvirix.android.hiddencamera.data.models.PaywallConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallCountDownConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallLimitConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallPlacement
import com.lanvirix.android.hiddencamera.ui.rating.RatingManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class RemoteConfigManager {

    /**
     * Every read returns null until this is set.
     */
    var config: FirebaseRemoteConfig? = null

    fun getPaywallLimitConfig(): PaywallLimitConfig? {
        return read(ConfigParam.V2_2_0_PAYWALL_LIMIT_CONFIG, PaywallLimitConfig::class.java) as PaywallLimitConfig?
    }

    fun getPaywallConfig(): PaywallConfig? {
        return read(ConfigParam.V2_2_1_PAYWALL_CONFIG, PaywallConfig::class.java) as PaywallConfig?
    }

    fun getPlacementConfig(): PaywallPlacement? {
        return read(ConfigParam.PLACEMENT_CONFIG, PaywallPlacement::class.java) as PaywallPlacement?
    }

    fun getPaywallCountDownConfig(): PaywallCountDownConfig? {
        return read(ConfigParam.V2_2_1_PAYWALL_COUNTDOWN_CONFIG, PaywallCountDownConfig::class.java) as PaywallCountDownConfig?
    }

    fun getAdFlow(): AdFlowConfig? {
        return read(ConfigParam.V2_2_0_AD_FLOW, AdFlowConfig::class.java) as AdFlowConfig?
    }

    fun getAdmobConfig(): AdmobBase? {
        return read(ConfigParam.ADMOB_CONFIG, AdmobBase::class.java) as AdmobBase?
    }

    /**
     * Primitive classes use the typed Remote Config getters. Int and Float are narrowed from Long
     * and Double. Any other class is parsed from the string value as JSON with Gson.
     */
    fun read(param: ConfigParam, c: Class<*>): Any? {
        return when (c) {
            String::class.java -> config?.getString(param.key)
            Boolean::class.java -> config?.getBoolean(param.key)
            Long::class.java -> config?.getLong(param.key)
            Int::class.java -> config?.getLong(param.key)?.toInt()
            Double::class.java -> config?.getDouble(param.key)
            Float::class.java -> config?.getDouble(param.key)?.toFloat()

            else -> config?.getString(param.key)?.let {
                // A missing or blank value gives null without calling Gson. Malformed JSON also
                // gives null, so callers cannot tell a bad value from an absent one.
                if (it.isNotBlank()) {
                    try {
                        Gson().fromJson(it, c)
                    } catch (e: Exception) {
                        e.message
                        null
                    }
                } else null
            }
        }
    }

    companion object {
        val ratingCompanion = RatingManager.Companion(::RemoteConfigManager)
    }
}
