package com.lanvirix.android.hiddencamera

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** Runs the main looper, letting network and billing threads answer, until the condition holds or 10 s pass. */
fun idleUntil(condition: () -> Boolean) {
    // The limit is wall-clock time, so the looper's fake clock cannot stretch it; on timeout it
    // returns quietly and the caller's asserts report the failure.
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked before any idling, so a condition that already holds costs nothing.
    while (!condition() && System.currentTimeMillis() < end) {
        // Advances the looper's clock by 100 ms, so delayed posts such as timers come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Real sleep gives background threads time to post their answers to the main looper.
        Thread.sleep(20)
    }
}

/** A tap on the view; buttons drop a second tap within 600 ms. */
fun tap(view: View) {
    // 650 ms is more than the 600 ms window, so back-to-back taps from tests are not dropped.
    Thread.sleep(650)
    view.performClick()
    // Runs the work the click posted before the caller looks at the result.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The device is on a Wi-Fi network, "Home", as 192.168.1.5, online. */
fun joinWifi(app: Application) {
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setSSID("Home")
    shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"))
    // Both the Wi-Fi connection info and the active network's capabilities are set, so code that
    // reads either one sees the same Wi-Fi network.
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Capabilities are attached to the current active network, not to a new one.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
}
