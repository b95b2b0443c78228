/*
 * Loads one paywall interstitial ad and shows it only when the remote config allows it and the
 * user has not purchased. fetchAds runs on a main-thread scope and starts a load only when no ad
 * is held. The load callback stores the ad and attaches full-screen callbacks that clear it.
 * Dismissal calls the stored listener and starts the next load. showAds checks purchase state, the
 * configured interval and the config flag, then either shows the held ad or calls the listener at
 * once. The listener given to showAds is kept in a field so callbacks set during loading can call
 * it later.
 */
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
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * One instance per app through the companion holder; loads and tracking go through the application
 * context, and each show is given the caller's activity.
 */
class InterstitialPaywallAds(activity: Activity) {
    /**
     * The application context is used rather than the activity, so the shared instance holds no
     * screen.
     */
    private val context = activity.applicationContext
    /**
     * Holds at most one ad; null means none is loaded or it has been shown, and that lets fetchAds
     * start a new load.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and the handler prints
     * exceptions instead of rethrowing them.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { context, throwable ->
        throwable.printStackTrace()
    })
    /**
     * Time in milliseconds of the last show; at 0 the first interval check passes, because the
     * elapsed time counts from the epoch.
     */
    private var timeOpenAd = 0L
    /**
     * Replaced by showAds; the callbacks attached at load time call whatever is stored here when
     * they fire.
     */
    private var onAdsClosedListener: () -> Unit = {}
    private var retryCount =1


    companion object : SingletonHolder<InterstitialPaywallAds, Activity>(::InterstitialPaywallAds)

     /**
      * Loads only when the config exists, hasShow is true and isPurchased is exactly false, so a
      * null paywall manager also skips loading.
      */
     fun fetchAds(): Job = coroutineScope.launch {
        val isPurchased = PaywallManager.getInstance()?.isPurchased
        val ads = RemoteConfigManager.getInstance()?.admobConfig?.interstitialPaywall
        if(ads != null && ads.hasShow==true && isPurchased==false){

            // Skipped while an ad is held, so repeated calls do not stack loads.
            if (interstitialAd == null) {
                AppsFlyerTrackingManager.getInstance(context)?.trackingAdRequest("paywall", AppsFlyerParam.AdType.INTERSTITIAL)
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(context,
                    ads.adUnitId?:"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            // With maxRetry unset, successful loads raise the count from 1 to 6,
                            // after which it stays at 6.
                            if(retryCount<(ads.maxRetry?:6)){
                                retryCount++
                            }
                            interstitialAd = ad
                            // These callbacks read onAdsClosedListener when they fire, so they
                            // reach the listener from the most recent showAds.
                            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    interstitialAd = null
                                    onAdsClosedListener()
                                    // The next load starts after dismissal, so an ad can be ready
                                    // for the next show.
                                    fetchAds()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Cleared as soon as the ad is on screen, so a second showAds
                                    // during display finds no ad and calls its listener right
                                    // away.
                                    interstitialAd = null
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    interstitialAd = null
                                    onAdsClosedListener()
                                }
                            }
                        }
                    })
            }
        }

    }
     /**
      * Example: with interval 30 and a last show 20 s ago, 20 > 30 is false and the listener runs
      * with no ad shown. When the config is missing, these checks are skipped and a held ad is
      * still shown.
      */
     internal fun showAds(activity: Activity, onAdsClosedListener: () -> Unit) {
        val appConfig = RemoteConfigManager.getInstance()?.admobConfig?.interstitialPaywall
        if (appConfig != null) {
            val isPurchased = PaywallManager.getInstance()?.isPurchased == true
            val intervalChecked = (System.currentTimeMillis() - timeOpenAd) / 1000 > (appConfig.interval?: 30)

            if (isPurchased || !intervalChecked || appConfig.hasShow != true) {
                onAdsClosedListener()
                return
            }
        }
        if (interstitialAd != null) {
            // The listener is stored only when an ad will actually be shown; the other paths call
            // it directly.
            this.onAdsClosedListener = onAdsClosedListener
            AppsFlyerTrackingManager.getInstance(context)?.trackingAdComplete("paywall", AppsFlyerParam.AdType.INTERSTITIAL)
         interstitialAd?.onPaidEventListener = OnPaidEventListener { }
            interstitialAd?.show(activity)
            // Set after show is called, which starts the interval for the next showAds.
            timeOpenAd = System.currentTimeMillis()
        } else {
            onAdsClosedListener()
        }
    }
}
