/*
 * Loads and shows one rewarded ad. fetchAds loads only when no ad is held and the user has not
 * purchased, stores the result and then calls onAdLoaded. showAdIfAvailable attaches the
 * full-screen callbacks and shows the ad. After dismissal it clears the ad, starts another load
 * and calls the close listener. When no ad can be shown, the listener runs at once.
 */
package com.lanvirix.android.hiddencamera.ui.ads

import android.app.Activity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.utils.SingletonHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Shared through the companion holder; ads load with the application context and show on the
 * activity each caller passes, so no screen is kept after it is destroyed.
 */
class RewardAds(activity: Activity) {
    private val context = activity.applicationContext

    private var rewardedAd: RewardedAd? = null
    /**
     * True from the show callback until dismissal; it blocks a second show while one is on screen.
     */
    private var isShowingAd = false

    companion object : SingletonHolder<RewardAds, Activity>(::RewardAds)

    internal fun fetchAds(onAdLoaded: () -> Unit = {}) {
        // A null paywall manager is treated as not purchased.
        val isPurchased = PaywallManager.getInstance()?.isPurchased ?: false
        if (rewardedAd == null && !isPurchased) {
            RewardedAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                // On failure rewardedAd stays null, so the next fetchAds tries again, and
                // onAdLoaded is not called.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onAdLoaded()
                }
            })
        }
    }

    internal fun showAdIfAvailable(activity: Activity, onAdsClosedListener: () -> Unit) {
        if (!isShowingAd && rewardedAd != null) {
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                    isShowingAd = false
                    // The reload starts before the listener runs, so it uses the purchase state at
                    // the moment of dismissal.
                    fetchAds()
                    onAdsClosedListener()

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdsClosedListener()

                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }
            rewardedAd?.onPaidEventListener = OnPaidEventListener { }
            // The reward callback is empty, so the caller learns only that the ad closed, not
            // whether a reward was earned.
            rewardedAd?.show(activity) {}

        }else{
            // Reached while an ad is on screen or none is loaded; the caller continues without an
            // ad.
            onAdsClosedListener()
        }
    }

}
