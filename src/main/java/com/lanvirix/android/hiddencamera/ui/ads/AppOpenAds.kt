package com.lanvirix.android.hiddencamera.ui.ads

import android.app.Activity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one app-open ad loaded (remote config "appOpen"); onAdLoaded runs once an ad is held.
 */
class AppOpenAds(activity: Activity) {
    private val context = activity.applicationContext
    private var appOpenAd: AppOpenAd? = null

    companion object : SingletonHolder<AppOpenAds, Activity>(::AppOpenAds)

    fun fetchAds(onAdLoaded: () -> Unit) {
        val config = RemoteConfigManager.getInstance()?.admobConfig?.appOpen
        if (config?.hasShow != true || PaywallManager.getInstance()?.isPurchased == true || appOpenAd != null) return
        AppOpenAd.load(context, config.adUnitId ?: "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    onAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    appOpenAd = null
                }
            })
    }
}
