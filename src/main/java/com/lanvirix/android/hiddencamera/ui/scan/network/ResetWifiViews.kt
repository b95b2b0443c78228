/*
 * Returns the Wi-Fi scan screen to its idle state after a half-second pause, then reads the
 * current Wi-Fi network and IP address again.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import androidx.core.content.ContextCompat
import com.lanvirix.android.hiddencamera.R
import kotlinx.coroutines.delay
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

internal suspend fun NetworkFragment.resetWifiViews() {
    delay(500L)
    binding.tvSuspiciousDevicesTitle.setTextColor(
        ContextCompat.getColorStateList(
            requireContext(),
            R.color.colorTextDefault
        )
    )
    binding.tvSuspiciousDevicesTitle.text = getString(R.string.tap_button_scan_to_start)
    binding.tvSuspiciousDevices.makeViewGone()
    binding.tvViewResult.makeViewInvisible()
    // The reports pager is shown again in place of the scan results.
    binding.recyclerViewPager.makeViewVisible()
    detectCurrentWifi()
    detectCurrentIPAddress()
}
