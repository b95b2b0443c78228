package com.lanvirix.android.hiddencamera.ui.scan

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import stubs.backend.BackendServer
import stubs.discovery.LoopbackResponder
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiScanTest {
    private val backend = BackendServer().start()
    private val lan = LoopbackResponder.withDefaultServices().start()

    @Before
    fun setUp() {
        backend.useAsSettings()
        lan.useAsDiscoveryTarget()
        val app = RuntimeEnvironment.getApplication()
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        lan.close()
        backend.stop()
    }

    @Test
    fun scanListsCameraAndOtherSavesTheNetworkAndReportsTheCamera() {
        val network = openScanTab(0).child<NetworkFragment>()
        network.binding.btnScan.performClick()
        waitFor { network.devices.any { it.deviceName == "Loopback Printer" } && network.devices.any { it.deviceName == "Loopback Camera" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        assertEquals(DeviceType.CAMERA.ordinal, network.devices.first { it.deviceName == "Loopback Camera" }.type)
        assertEquals(DeviceType.OTHER.ordinal, network.devices.first { it.deviceName == "Loopback Printer" }.type)
        assertEquals(network.getString(R.string.camera_found), network.binding.tvSuspiciousDevicesTitle.text)
        waitFor { runBlocking { network.viewModel.localRepository.dao.getAllNetworks().first() }.any { it.ssid == "Home" } }
        waitFor { (network.requireActivity() as MainActivity).isUpdateCommunity }
    }
}
