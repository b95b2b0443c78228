/*
 * Shows a device list passed in by the launching intent. initViews hides the loading state, reads
 * the DeviceInfo list stored under "extra_list_devices", and puts a DeviceListFragment holding
 * that list into R.id.fragment_container. getAdContainer returns the binding's viewAds frame.
 */
package com.lanvirix.android.hiddencamera.ui.bluetooth.result

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import i0.IntentExtras
import i2.DeviceInfo
import n2.ActivityBluetoothScanBinding
import t2.DeviceListFragment

@AndroidEntryPoint
class BluetoothResultScanActivity :
    Hilt_BluetoothResultScanActivity(R.layout.activity_bluetooth_scan) {

    private val bindingDelegate = d_2.h(this, ActivityBluetoothScanBinding::bind)
    private val binding by bindingDelegate

    override fun getAdContainer(): FrameLayout {
        return binding.viewAds
    }

    override fun initViews() {
        hideLoading()

        // Typed extra lookup on API 34+, untyped lookup on older versions
        val sdkInt = Build.VERSION.SDK_INT
        // If whichever lookup runs returns null, for example when the extra is absent, the elvis
        // operator puts an empty list in its place, so the fragment is never given null.
        val listDevices: ArrayList<DeviceInfo> = (if (sdkInt >= 33) {
            if (sdkInt >= 34) {
                IntentExtras.getParcelableArrayList(intent, "extra_list_devices", DeviceInfo::class.java)
            } else {
                intent.getParcelableArrayListExtra<DeviceInfo>("extra_list_devices")
            }
        } else {
            intent.getParcelableArrayListExtra<DeviceInfo>("extra_list_devices")
        }) ?: ArrayList()

        // The list is passed only under the key "devices", so anything reading these arguments
        // must use exactly that key.
        val fragment = DeviceListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("devices", listDevices)
            }
        }

        c_2.t(this, R.id.fragment_container, fragment, null, 8)
    }
}
