/*
 * Runs one-argument callbacks for NetworkFragment, with classId choosing the action: changing
 * Wi-Fi, switching to the infrared tab, updating the views for the connection state, opening the
 * scan screen, filling its extras, requesting location permission, showing a reward ad, and
 * stopping a scan. Some branches create further instances as callbacks. Id 6 hands id 3 to the
 * reward-ad call, and id 3 hands id 4 to openActivity.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.Manifest
import android.os.Bundle
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.main.MainTab
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity

/**
 * The argument's type depends on classId: Boolean for 2 and 3, Bundle for 4, and unused otherwise.
 * A wrong type throws ClassCastException.
 */
class NetworkFragmentLambda4(
    private val fragment: NetworkFragment,
    private val classId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                fragment.eventChangeWifiClicked()
            }

            1 -> {
                (fragment.activity as? MainActivity)?.let {
                    // The enum ordinal is used as the pager index, so MainTab order must match the
                    // pager's page order.
                    it.binding.viewPager.currentItem = MainTab.INFRARED.ordinal
                }
            }

            2 -> {
                val isConnected = p1 as Boolean
                if (isConnected) {
                    fragment.binding.grConnectedWifi.makeViewVisible()
                    // btnScan is hidden only while a scan runs; this branch never makes it visible
                    // again.
                    if (fragment.isRunning) {
                        fragment.binding.btnScan.makeViewInvisible()
                    }
                    fragment.binding.grUnconnectedWifi.makeViewInvisible()
                    fragment.binding.tvSuspiciousDevicesTitle.makeViewVisible()

                    // The device list is shown only when the title's displayed text equals the
                    // camera_found string.
                    if (fragment.binding.tvSuspiciousDevicesTitle.text == fragment.getString(R.string.camera_found)) {
                        fragment.binding.tvSuspiciousDevices.makeViewVisible()
                    } else {
                        fragment.binding.tvSuspiciousDevices.makeViewGone()
                    }

                    fragment.detectCurrentWifi()
                    fragment.detectCurrentIPAddress()
                } else {
                    // On disconnect the running scan is cancelled first, then the no-Wi-Fi
                    // placeholders are shown.
                    fragment.eventCancelClicked()
                    fragment.binding.grConnectedWifi.makeViewInvisible()
                    fragment.binding.grUnconnectedWifi.makeViewVisible()
                    fragment.binding.tvSuspiciousDevicesTitle.makeViewGone()
                    fragment.binding.tvSuspiciousDevices.makeViewGone()
                    fragment.binding.tvCurrentNetwork.text = fragment.getString(R.string.connected_to_no_wifi)
                    fragment.binding.tvIPAddress.text = fragment.getString(R.string.local_no_IP)
                }
            }

            3 -> {
                // The cast result is unused, but a non-Boolean argument still throws here.
                p1 as Boolean
                // The id 4 instance given here fills a Bundle with the SSID and device list.
                fragment.resultScanLauncher.openActivity(
                    fragment.requireActivity(),
                    ScanNetworkActivity::class.java,
                    NetworkFragmentLambda4(fragment, 4)
                )
            }

            4 -> {
                val it = p1 as Bundle
                // The keys "name_wifi" and "devices" must match the ones the scan screen reads.
                it.putString("name_wifi", fragment.ssid)
                it.putParcelableArrayList(
                    "devices",
                    fragment.devices
                )
            }

            5 -> {
                // isIdentify is set before the request so that a third denial can show the
                // permission dialog.
                fragment.isIdentify = true
                fragment.detectCurrentIPAddress()
                fragment.locationLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }

            6 -> {
                // viewReport falls back to 0 when remote config or its ad flow is missing. The id
                // 3 callback then opens the scan screen.
                fragment.performShowRewardAds(
                    "scan_infrared",
                    RemoteConfigManager.instance?.getAdFlow()?.scanFree?.viewReport ?: 0,
                    NetworkFragmentLambda4(fragment, 3)
                )
            }

            7 -> {
                // The stop event is tracked before the title reset and the cancel.
                fragment.viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_WIFI_STOPPED, emptyMap())
                fragment.binding.tvSuspiciousDevicesTitle.text =
                    fragment.getString(R.string.tap_button_scan_to_start)
                fragment.binding.tvSuspiciousDevices.makeViewGone()
                fragment.eventCancelClicked()
            }

            else ->{
                // Any id not listed, for example 8, acts like id 0.
                fragment.eventChangeWifiClicked()
            }
        }
    }
}
