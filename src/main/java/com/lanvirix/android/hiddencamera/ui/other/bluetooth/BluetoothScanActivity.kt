/*
 * Hosts the Bluetooth scan screen. It sets up the action bar and then places a new
 * ScanBluetoothFragment in the container, while ads go into the layout's ad view through
 * adContainer.
 */
package com.lanvirix.android.hiddencamera.ui.other.bluetooth

import android.widget.FrameLayout
import base.BaseCommonActivity
import binding.viewBinding
import com.lanvirix.android.hiddencamera.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBluetoothScanBinding
import extensions.replaceFragment

@AndroidEntryPoint
class BluetoothScanActivity : BaseCommonActivity() {

    private val binding by viewBinding(ActivityBluetoothScanBinding::inflate)

    override val adContainer: FrameLayout get() = binding.viewAds

    override fun setupContent() {
        setupActionBar()
        replaceFragment(R.id.frContainer, ScanBluetoothFragment())
    }
}
