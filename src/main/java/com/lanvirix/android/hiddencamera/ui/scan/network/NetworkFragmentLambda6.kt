package com.lanvirix.android.hiddencamera.ui.scan.network

import android.view.View
import com.lanvirix.android.hiddencamera.databinding.FragmentNetworkBinding
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone

/**
 * Scan click: shows a rewarded ad using the remote "scan_wifi" value, then hides the pager and starts the scan.
 */
class NetworkFragmentLambda6(
    private val networkFragment: NetworkFragment,
    private val fragmentNetworkBinding: FragmentNetworkBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A missing config, ad flow or scan-free entry falls back to 0, so the ad call always gets
        // a number.
        val scanWifi = RemoteConfigManager.getInstance()?.adFlow?.scanFree?.scanWifi ?: 0
        networkFragment.performShowRewardAds("scan_wifi", scanWifi) { isRewarded: Boolean ->
            makeViewGone(fragmentNetworkBinding.recyclerViewPager)
            // Set before eventScanClicked so the fragment already counts as scanning when the
            // event runs; the flag is set whether or not the ad was rewarded.
            networkFragment.isScan = true
            networkFragment.eventScanClicked(isRewarded)
        }
    }
}
