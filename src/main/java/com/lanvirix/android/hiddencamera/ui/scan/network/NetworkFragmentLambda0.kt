/*
 * Routes three kinds of NetworkFragment callbacks through one class: activity results, discovered
 * Bonjour services and fragment results. Only the activity-result path looks at classId. There, id
 * 0 handles the location-permission result, id 3 handles the scan screen's result, and any other
 * id refreshes the Wi-Fi views. Each Bonjour service is browsed, resolved and queried for IP
 * records off the main thread. Resolved services go to the fragment, and each subscription is kept
 * in the fragment's compositeDisposable.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.helper.BonjourHelper
import com.lanvirix.android.hiddencamera.rx2dnssd.BonjourService
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.scan.ScanFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.isPermissionGranted
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

/**
 * classId picks the branch in onActivityResult only; accept and onFragmentResult run the same code
 * whatever its value.
 */
class NetworkFragmentLambda0(
    private val fragment: NetworkFragment,
    private val classId: Int
) : ActivityResultCallback<Any>, Consumer<Any>, FragmentResultListener {

    override fun onActivityResult(it: Any) {
        when (classId) {
            0 -> {
                // Both fine and coarse location must be granted; if either is missing, the denial
                // branch runs.
                if (fragment.requireActivity().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) && fragment.requireActivity().isPermissionGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // The ScanFragment is reached two levels up, through a
                    // NetworkContainerFragment parent; any other hierarchy gives null and the
                    // guide tour is skipped.
                    val scanFragment = (fragment.parentFragment as? NetworkContainerFragment)?.parentFragment as? ScanFragment
                    scanFragment?.openGuideTour()

                    val locationManager =
                        fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    // Either the GPS or the network provider being on is enough; a null
                    // LocationManager counts as off and leads to the settings screen.
                    if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true || locationManager?.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER
                        ) == true
                    ) {
                        fragment.registerNetworkBroadcast()
                        (fragment.activity as? MainActivity)?.let {
                            val paywallManager = PaywallManager.instance
                            // A null PaywallManager is treated as not purchased. Example: not
                            // purchased with creditScan 0 shows viewAds and returns; creditScan 2,
                            // or a purchase, hides it.
                            if (paywallManager == null || !paywallManager.isPurchased) {
                                // Without a purchase the ads are shown once the scan credits are used up
                                if (CreditScanStatusLiveData.get().creditScan <= 0) {
                                    it.binding.viewAds.makeViewVisible()
                                    return
                                }
                            }
                            it.binding.viewAds.makeViewGone()
                        }
                    } else {
                        // With location services off, the user is sent to system location
                        // settings, and the network broadcast is not registered on this path.
                        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                } else {
                    // The denial count is capped at 3: 2 becomes 3, 3 stays 3. Once it reaches 3,
                    // every later denial shows the dialog if isIdentify is set, and then clears
                    // the flag.
                    if (fragment.viewModel.localRepository.isNumberDeniedLocation < 3) {
                        fragment.viewModel.localRepository.isNumberDeniedLocation += 1
                    }
                    if (fragment.viewModel.localRepository.isNumberDeniedLocation == 3) {
                        if (fragment.isIdentify) {
                            LocationPermissionDialogFragment().showDialog(fragment.childFragmentManager)
                            fragment.isIdentify = false
                        }
                    }
                }
            }

            3 -> {
                val result = it as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing data Intent or a missing extra both give false, so an OK result
                    // without the extra goes to the Wi-Fi change.
                    val scanAgain = result.data?.getBooleanExtra("is_scan_again", false) ?: false
                    if (scanAgain) {
                        fragment.eventScanClicked(true)
                    } else {
                        fragment.eventChangeWifiClicked()
                    }
                }
            }

            else -> {
                val connectivityManager =
                    fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkCapabilities =
                    connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Wi-Fi views are reset only when the active network has Wi-Fi transport; a null
                // manager or no active network does nothing.
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    // The reset runs in a coroutine tied to the fragment's lifecycle.
                    fragment.lifecycleScope.launch {
                        fragment.resetWifiViews()
                    }
                }
            }
        }
    }

    override fun accept(it: Any) {
        val service = it as BonjourService
        // regType must contain at least one dot. Example: "_http._tcp." gives ["_http","_tcp",""],
        // so "Cam" becomes serviceName "Cam._http." and serviceType "_tcp.".
        val parts = service.regType.split(".")
        val serviceName = service.serviceName + "." + parts[0] + "."
        val serviceType = parts[1] + "."
        var disposable: Disposable? = null
        // The chain runs browse, then resolve, then IP-record query on the io scheduler and
        // delivers to the main thread. The error callback is empty, so a failed lookup adds
        // nothing.
        BonjourHelper.getInstance(fragment.requireContext())?.rxDnssd?.let { rxDnssd ->
            rxDnssd.browse(serviceName, serviceType)?.compose(rxDnssd.resolve())
                ?.compose(rxDnssd.queryIPRecords())?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.doOnEach {
                }?.unsubscribeOn(AndroidSchedulers.mainThread())?.subscribe(
                    { resolved ->
                        fragment.addResolvedService(resolved)
                    }, { _ ->
                    })
        }
                        ?.let {
                            disposable = it
                        }
        // A subscription exists only when the helper, rxDnssd and browse were all non-null. It is
        // added so the fragment can dispose it with the rest.
        disposable?.let {
            fragment.compositeDisposable.add(it)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The requestKey and Bundle are not read. The broadcast is registered on every result.
        fragment.registerNetworkBroadcast()
        if (fragment.isScan) {
            fragment.eventScanClicked(false)
        }
        // isScan is cleared even when no scan started, so a later result does not scan again.
        fragment.isScan = false
    }
}
