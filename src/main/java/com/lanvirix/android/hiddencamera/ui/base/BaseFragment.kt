/*
 * Provides a base for fragment screens that links a view model's loading state to the host
 * activity's progress dialog and gates a counted free action behind a premium paywall or an
 * interstitial ad. onViewCreated starts collecting the loading flow and copies the activity's
 * paywall observer, and both take effect only when the host is a BaseActivity.
 * performShowRewardAds reads a per-key count from the view model's repository and uses the remote
 * ad-flow setting to choose a route. At the limit it shows a dialog or an ad and reports true;
 * below it, it raises the count and reports false.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.lanvirix.android.hiddencamera.arch.extensions.collectFlow
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialAds
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallLifecycleObserver
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PremiumDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    /**
     * Null unless the host is a BaseActivity, so callers must handle a missing config.
     */
    internal val remoteConfig: RemoteConfigManager?
        get() {
            return if (activity is BaseActivity) {
                RemoteConfigManager.getInstance()
            } else {
                null
            }
        }

    // Uncaught coroutine errors are only logged
    protected val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(this@BaseFragment.toString(), throwable.message.orEmpty())
    }

    var observer: PaywallLifecycleObserver? = null

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    internal fun handleShowError(message: String?) {
        (activity as? BaseActivity)?.handleShowError(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no view model, no loading indicator is bound.
        viewModel?.let {
            collectFlow(it.loadingMutableStateFlow) { isLoading ->
                (activity as? BaseActivity)?.handleProgressDialogStatus(isLoading)
            }
        }
        // Stays null when the host is not a BaseActivity.
        observer = (activity as? BaseActivity)?.observer
    }

    abstract val viewModel: BaseViewModel?

    internal fun performShowRewardAds(key: String, maxCount: Int, onAdClosedListener: (Boolean) -> Unit) {
        // With no view model the count falls back to 1. For example, with maxCount 1 the call
        // always takes the gated branch.
        val count = viewModel?.localRepository?.getCountScanFree(key) ?: 1
        val remoteConfig = RemoteConfigManager.getInstance()
        // An adFlow of 1 selects the paywall route; any other value, or a missing config, selects
        // the interstitial route.
        if (remoteConfig?.adFlow?.adFlow == 1) {
            if (count >= maxCount) {
                val fragmentManager = childFragmentManager
                val lifecycleOwner = viewLifecycleOwner
                // Premium users skip the paywall
                if (PaywallManager.getInstance()?.isPurchased == true) {
                    onAdClosedListener(true)
                    return
                }
                // The listener lives on the child fragment manager and is tied to the view
                // lifecycle, so it goes away with the view. The caller hears true only once the
                // premium dialog posts "request_premium".
                fragmentManager.setFragmentResultListener(
                    "request_premium",
                    lifecycleOwner
                ) { _, _ ->
                    onAdClosedListener(true)
                }
                PremiumDialogFragment().showDialog(fragmentManager)
            } else {
                // A free use is counted before the callback runs, so the next call sees the raised
                // count. No ad was watched, so the caller's own free-scan limit applies (false).
                viewModel?.increaseCountScanFree(key)
                onAdClosedListener(false)
            }
        } else {
            // Reaching the limit does not raise the count. With maxCount 3 and a count of 3, every
            // later call shows an ad.
            if (count >= maxCount) {
                // With no ad loaded the interstitial calls back at once.
                InterstitialAds.getInstance(requireActivity())
                    ?.showAds(requireActivity(), "") {
                        onAdClosedListener(true)
                    }
            } else {
                viewModel?.increaseCountScanFree(key)
                onAdClosedListener(false)
            }
        }
    }
}
