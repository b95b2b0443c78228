package com.lanvirix.android.hiddencamera.ui.ads

import android.app.Activity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.utils.tracking.appsflyer.AppsFlyerParam
import com.lanvirix.android.hiddencamera.utils.tracking.appsflyer.AppsFlyerTrackingManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's interstitial (tab changes, guides, free-use limits), beside the paywall's own one;
 * with no loaded ad, or when the remote config or a purchase rules it out, the caller goes on at once.
 */
class InterstitialAds(activity: Activity) {
    // Loads go through the application context; each show is given the caller's activity.
    private val context = activity.applicationContext
    private var interstitialAd: InterstitialAd? = null
    private var timeOpenAd = 0L
    private var onAdsClosedListener: () -> Unit = {}

    companion object : SingletonHolder<InterstitialAds, Activity>(::InterstitialAds)

    fun fetchAds(placement: String) {
        val ads = RemoteConfigManager.getInstance()?.admobConfig?.interstitial
        if (ads?.hasShow != true || PaywallManager.getInstance()?.isPurchased == true || interstitialAd != null) return
        AppsFlyerTrackingManager.getInstance(context)?.trackingAdRequest(placement, AppsFlyerParam.AdType.INTERSTITIAL)
        InterstitialAd.load(context, ads.adUnitId ?: "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            onAdsClosedListener()
                            fetchAds(placement)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            onAdsClosedListener()
                            fetchAds(placement)
                        }
                    }
                }
            })
    }

    fun showAds(activity: Activity, placement: String, onAdsClosedListener: () -> Unit) {
        val config = RemoteConfigManager.getInstance()?.admobConfig?.interstitial
        val isPurchased = PaywallManager.getInstance()?.isPurchased == true
        // Seconds since the last show must exceed the interval (default 30).
        val intervalChecked = (System.currentTimeMillis() - timeOpenAd) / 1000 > (config?.interval ?: 30)
        val ad = interstitialAd
        if (isPurchased || config?.hasShow != true || !intervalChecked || ad == null) {
            onAdsClosedListener()
            fetchAds(placement)
            return
        }
        this.onAdsClosedListener = onAdsClosedListener
        AppsFlyerTrackingManager.getInstance(context)?.trackingAdComplete(placement, AppsFlyerParam.AdType.INTERSTITIAL)
        ad.show(activity)
        timeOpenAd = System.currentTimeMillis()
    }
}
