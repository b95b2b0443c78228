package com.lanvirix.android.hiddencamera.utils.remote

import com.lanvirix.android.hiddencamera.data.models.AdFlowConfig
import com.lanvirix.android.hiddencamera.data.models.AdmobBase
import com.lanvirix.android.hiddencamera.data.models.PaywallConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallCountDownConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallLimitConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallPlacement
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class RemoteConfigManager private constructor() {

    /**
     * Every read returns null until this is set.
     */
    var config: FirebaseRemoteConfig? = null

    // Property forms of the getters below, for callers that read them as properties.
    val paywallLimitConfig: PaywallLimitConfig? @JvmName("paywallLimitConfig") get() = getPaywallLimitConfig()
    val paywallConfig: PaywallConfig? @JvmName("paywallConfig") get() = getPaywallConfig()
    val placementConfig: PaywallPlacement? @JvmName("placementConfig") get() = getPlacementConfig()
    val paywallCountDownConfig: PaywallCountDownConfig? @JvmName("paywallCountDownConfig") get() = getPaywallCountDownConfig()
    val adFlow: AdFlowConfig? @JvmName("adFlow") get() = getAdFlow()
    val admobConfig: AdmobBase? @JvmName("admobConfig") get() = getAdmobConfig()

    /**
     * Fetches and activates the published values, then sets [config] and calls [onDone]; a failed
     * fetch calls back too, and reads then give the values active before it.
     */
    fun fetchAndActivate(onDone: () -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            config = remoteConfig
            onDone()
        }
    }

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
    @Suppress("UNCHECKED_CAST")
    fun <T> read(param: ConfigParam, c: Class<T>): T? {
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
        } as T?
    }

    /** [read] with the class given as a type argument, e.g. read<Int>(param). */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> read(param: ConfigParam): T? =
        read(param, (T::class.javaPrimitiveType ?: T::class.java) as Class<T>)

    companion object : SingletonHolder<RemoteConfigManager, Unit>(::RemoteConfigManager)
}
