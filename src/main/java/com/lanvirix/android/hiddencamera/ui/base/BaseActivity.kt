/*
 * Base for screens that add a paywall-aware banner ad, interstitial ads, a rating prompt, a
 * progress dialog and error snackbars to a layout. In onCreate it turns on edge-to-edge drawing,
 * sets the bar icon colors, registers the paywall lifecycle observer and watches premium status to
 * hide or show the ad container. It then requests a banner and hands control to the subclass
 * through afterViewCreated. The banner is built as an AdView inside a BannerAds wrapper. It is
 * moved into viewAds only once an ad loads while the user still has no purchase and no scan
 * credits.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.ui.ads.BannerAds
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialAds
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallLifecycleObserver
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.rating.RateDialogFragment
import com.lanvirix.android.hiddencamera.ui.widget.CustomProgressDialog
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Subclasses pass their layout id to the generated Hilt base and supply the ad container and the
 * setup hook.
 */
abstract class BaseActivity(@LayoutRes layoutResID: Int) : Hilt_BaseActivity(layoutResID) {

    /**
     * Created on first use and then reused, so hiding always dismisses the same instance that was
     * shown.
     */
    private val progressDialog by lazy {
        CustomProgressDialog()
    }

    /**
     * Runs at the end of onCreate, after the paywall observer is attached and the first banner
     * request is made.
     */
    abstract fun afterViewCreated()
    /**
     * Null means the screen has no ad slot; every ad step then does nothing through the safe
     * calls.
     */
    abstract val viewAds: FrameLayout?
    internal lateinit var observer: PaywallLifecycleObserver

    internal fun handleProgressDialogStatus(isShow: Boolean) {
        // Dismissing with state loss allowed keeps the call from failing when it runs after the
        // state is saved.
        if (isShow) progressDialog.showDialog(supportFragmentManager) else progressDialog.dismissAllowingStateLoss()
    }

    internal fun handleShowAdsBanner() {
        // Runs in lifecycleScope, so the work stops when the activity is destroyed, and it stays
        // on the main thread because it touches views.
        lifecycleScope.launch(Dispatchers.Main) {
            // Continue if user is not purchased
            if (PaywallManager.instance?.isPurchased == true || CreditScanStatusLiveData.instance.creditScan > 0) {
                viewAds?.makeViewGone()
            } else {
                viewAds?.let { layout ->
                    val shouldShowBanner = RemoteConfigManager.instance?.admobConfig?.banner?.hasShow
                    val isBannerPurchase = PaywallManager.instance?.isPurchased
                    Timber.tag("TestBanner").e("BannerAdLayout: $layout, shouldShowBanner: $shouldShowBanner, isBannerPurchase: $isBannerPurchase")
                    // A missing remote config leaves shouldShowBanner null, and null != true
                    // holds, so the slot is hidden. Only an explicit true with no purchase builds
                    // a banner.
                    if (isBannerPurchase == true || shouldShowBanner != true) {
                        layout.makeViewGone()
                    } else {
                        val bannerAds = BannerAds(this@BaseActivity).apply {
                            onAdLoaded = {}
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                            )
                        }
                        val adView = AdView(bannerAds.context).apply {
                            adSize = bannerAds.adSize
                            adUnitId = RemoteConfigManager.instance?.admobConfig?.banner?.adUnitId
                                ?: "ca-app-pub-0000000000000000/0000000000"
                            Timber.tag("TestAds").e(adUnitId)
                            loadAd(
                                AdRequest.Builder()
                                    .build()
                            )
                            // The listener reads bannerAds.onAdLoaded when it fires, so the lambda
                            // assigned after addView is the one that runs. Purchase and credits
                            // are checked again because they may change while the ad loads.
                            adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                    if (PaywallManager.instance?.isPurchased == true || CreditScanStatusLiveData.instance.creditScan > 0) {
                                        bannerAds.makeViewGone()
                                    } else {
                                        bannerAds.onAdLoaded?.invoke()
                                    }
                                }
                            }
                            // Only logs the paid event; it does not change what is shown.
                            setOnPaidEventListener { adValue: AdValue ->
                                Timber.tag("AdsHelper").e("BannerAdValue: ${this.responseInfo?.mediationAdapterClassName} ${bannerAds.adSize.height} ${bannerAds.adSize.width}" + adValue.valueMicros)
                            }
                        }
                        bannerAds.addView(adView)
                        bannerAds.onAdLoaded = {
                            // Attach the banner to the ads container once an ad is available
                            layout.removeAllViews()
                            layout.addView(bannerAds)
                            layout.makeViewVisible()
                        }
                    }
                }
            }
        }
    }

    internal fun handleShowError(message: String?) {
        // A null message falls back to the shared common error string.
        Snackbar.make(findViewById<View>(android.R.id.content), message ?: getString(R.string.common_error_msg), Snackbar.LENGTH_SHORT).run {
            setTextColor(Color.WHITE)
            show()
        }
    }

    /**
     * Masks uiMode down to its night bits, so any other uiMode flags do not change the result.
     */
    internal fun isDarkMode(): Boolean = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // System bar icons follow the current day/night mode
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = !isDarkMode()
            isAppearanceLightNavigationBars = !isDarkMode()
        }
        // Handle Paywall Lifecycle
        observer = PaywallLifecycleObserver(this@BaseActivity)
        // Tied to this activity's lifecycle, so the paywall observer gets its callbacks without
        // manual calls.
        lifecycle.addObserver(observer)

        // A premium status hides the ads view; otherwise the banner is asked for when the view is
        // not shown yet, and the view is made visible.
        PaywallStatusLiveData.instance.observe(this) { isPremium ->
            if (isPremium == true) {
                viewAds?.makeViewGone()
            } else {
                // LiveData delivers only once the activity is started, which is after the direct
                // request in onCreate. A second request happens only while the slot is not yet
                // visible.
                if (viewAds != null && viewAds?.visibility != View.VISIBLE) handleShowAdsBanner()
                viewAds?.makeViewVisible()
            }
        }
        handleShowAdsBanner()
        afterViewCreated()
    }

    internal fun showInterstitialAds(adPlacement: String, onAdClosedListener: () -> Unit) {
        // The holder always gives an instance; with no ad loaded the close callback runs at once.
        InterstitialAds.getInstance(this)?.showAds(this, adPlacement) { onAdClosedListener.invoke() }
    }

    internal fun showRating(shouldShowRate: Boolean, onDismiss: () -> Unit) {
        // A missing or false remote flag skips the dialog and calls onDismiss at once.
        val isAllowShowRate = RemoteConfigManager.instance?.read(ConfigParam.RATING_CONFIG, Boolean::class.java)
        if (isAllowShowRate == true && shouldShowRate) {
            // onDismiss runs when a result is posted under the "request_rate" key, and only while
            // this activity's lifecycle is active.
            supportFragmentManager.setFragmentResultListener("request_rate", this) { _, _ ->
                onDismiss.invoke()
            }
            val dialogFragment = RateDialogFragment()
            dialogFragment.showDialog(supportFragmentManager)
        } else {
            onDismiss.invoke()
        }
    }

}
