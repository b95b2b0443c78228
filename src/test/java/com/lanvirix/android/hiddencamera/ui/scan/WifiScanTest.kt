package com.lanvirix.android.hiddencamera.ui.scan

import android.os.Looper
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.joinWifi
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
import stubs.backend.BackendServer
import stubs.discovery.LoopbackResponder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiScanTest {
    /**
     * Both stubs start at construction, one pair per test instance, and are closed in tearDown.
     */
    private val backend = BackendServer().start()
    private val lan = LoopbackResponder.withDefaultServices().start()

    @Before
    fun setUp() {
        backend.useAsSettings()
        lan.useAsDiscoveryTarget()
        // Joins Wi-Fi only after the backend and discovery target are set, so the scan reaches the
        // stubs.
        joinWifi(RuntimeEnvironment.getApplication())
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
        // Both stub devices must be discovered before the rest of the scan is advanced.
        waitFor { network.devices.any { it.deviceName == "Loopback Printer" } && network.devices.any { it.deviceName == "Loopback Camera" } }
        // Twenty seconds of looper time let the scan run to completion after discovery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        // Type is compared by DeviceType ordinal, so reordering the enum changes what counts as
        // camera or other.
        assertEquals(DeviceType.CAMERA.ordinal, network.devices.first { it.deviceName == "Loopback Camera" }.type)
        assertEquals(DeviceType.OTHER.ordinal, network.devices.first { it.deviceName == "Loopback Printer" }.type)
        assertEquals(network.getString(R.string.camera_found), network.binding.tvSuspiciousDevicesTitle.text)
        // The scanned network must be saved under the joined ssid.
        waitFor { runBlocking { network.viewModel.localRepository.dao.getAllNetworks().first() }.any { it.ssid == "Home" } }
        // Reporting the camera finishes asynchronously, so the flag is polled.
        waitFor { (network.requireActivity() as MainActivity).isUpdateCommunity }
    }
}
