/*
 * Shows the outcome of a network scan. It reads the found devices and an optional condition from
 * the launching intent and logs both. It then fills the content frame with the empty-result
 * fragment or the result fragment, which receives the device list.
 */
package com.lanvirix.android.hiddencamera.ui.network.scan

import analytics.ScanCondition
import analytics.ScanType
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import base.BaseCommonActivity
import binding.viewBinding
import com.lanvirix.android.hiddencamera.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityScanNetworkBinding
import extensions.replaceFragment
import result.EmptyScanResultFragment
import result.ScanResultFragment

@AndroidEntryPoint
class ScanNetworkActivity : BaseCommonActivity() {

    private val binding by viewBinding(ActivityScanNetworkBinding::inflate)

    override val adContainer: FrameLayout get() = binding.viewAds

    override fun setupContent() {
        setupActionBar()
        analytics?.logScanType(ScanType.NETWORK.value)
        // A missing extra becomes an empty list, which leads to the empty-result fragment.
        val devices = intent.getParcelableArrayListExtra<Parcelable>("devices")
            ?: arrayListOf()
        val condition = intent.getStringExtra("condition")
        // Without a condition extra, the result is logged as after-scan, with the device count (0
        // when absent).
        analytics?.logSearchResult(condition ?: ScanCondition.AFTER_SCAN.value, devices.size)

        if (devices.isEmpty()) replaceFragment(R.id.contentFrame, EmptyScanResultFragment())
        else replaceFragment(R.id.contentFrame, ScanResultFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("devices", devices)
            }
        })
    }
}
