/*
 * Reads the connected Wi-Fi name, stores it in the fragment's ssid and shows it in
 * tvCurrentNetwork.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.content.Context
import android.net.wifi.WifiManager
import com.lanvirix.android.hiddencamera.R

internal fun NetworkFragment.detectCurrentWifi() {
    val manager =
        (requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
    // SSIDs come wrapped in double quotes, so "\"Home\"" becomes Home; a missing manager or
    // connection info gives an empty name.
    ssid = manager?.connectionInfo?.ssid?.removeSurrounding("\"").orEmpty()
    binding.tvCurrentNetwork.text = getString(R.string.connected_to, ssid)
}
