/*
 * Reads the device's Wi-Fi IP address, stores it in the fragment's ipAddress and shows it in
 * tvIPAddress.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import com.lanvirix.android.hiddencamera.R

internal fun NetworkFragment.detectCurrentIPAddress() {
    val wifiManager = requireContext().getSystemService(Context.WIFI_SERVICE) as? WifiManager

    // If the Wi-Fi service is unavailable, neither ipAddress nor the label changes.
    wifiManager?.let {
        // The address arrives as an Int, which formatIpAddress renders as dotted text, e.g. 0
        // becomes 0.0.0.0.
        ipAddress = Formatter.formatIpAddress(it.connectionInfo.ipAddress)
        binding.tvIPAddress.text = getString(R.string.local_IP, ipAddress)
    }
}
