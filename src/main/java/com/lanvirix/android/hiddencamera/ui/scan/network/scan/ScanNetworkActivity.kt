/*
 * Shows the outcome of a Wi-Fi network scan. The activity reads a device list and a network name
 * from its launching intent and logs how many cameras were found. It then hosts either the device
 * list or an empty-state screen in the content frame. The view model only carries the tracking
 * service used for that log event. Each fragment gets its data through an argument bundle built
 * from the same intent extras.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.scan

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanParam
import com.lanvirix.android.hiddencamera.databinding.ActivityScanNetworkBinding
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanNetworkActivity : Hilt_ScanNetworkActivity(R.layout.activity_scan_network) {
    private val binding by viewBinding(ActivityScanNetworkBinding::inflate)

    override val viewAds: FrameLayout
        get() = binding.viewAds

    private val viewModel: ScanNetworkViewModel by viewModels()
    override fun afterViewCreated() {
        binding.viewAds.applySystemWindowInsetsMargin(bottom = true)
        // On Android 13 and later the typed IntentCompat lookup is used, and older releases fall
        // back to the deprecated untyped call. A missing extra becomes an empty list, which leads
        // to the empty-state branch below.
        val devices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentCompat.getParcelableArrayListExtra(intent, "devices", Device::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("devices")
        } ?: arrayListOf()
        val wifiName = intent.getStringExtra("name_wifi")
        // Cameras are counted by matching each device's type against the CAMERA ordinal, so three
        // devices of which two are cameras log 2. This runs before the restored-fragment check, so
        // the event is sent even when no fragment is added.
        viewModel.scanTrackingService.trackEvent(
            ScanEvent.SCAN_WIFI_SCAN_RESULT_VIEWED,
            mapOf(
                ScanParam.CAMERAS_FOUND to devices.filter { it.type == DeviceType.CAMERA.ordinal }.size,
            ),
        )
        // A fragment already restored into the container is kept.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) != null) return
        // An empty list passes only the network name. A non-empty list passes both the devices and
        // the name, under the same keys the intent used.
        if (devices.isEmpty()) {
            addFragment(R.id.contentFrame, DeviceEmptyFragment().apply {
                arguments = Bundle().apply {
                    putString("name_wifi", wifiName)
                }
            })
        } else {
            addFragment(R.id.contentFrame, DeviceFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("devices", devices)
                    putString("name_wifi", wifiName)
                }
            })
        }
    }
}
