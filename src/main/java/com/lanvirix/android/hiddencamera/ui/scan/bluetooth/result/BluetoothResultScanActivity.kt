/*
 * Shows the scan result for one Bluetooth device by hosting ScanResultDetailFragment. newIntent
 * stores the device in the intent. afterViewCreated reads it back together with an
 * is_from_infrared flag and passes both to the fragment as arguments. The fragment is added only
 * when the container is empty, so a recreated activity keeps the fragment the manager restored
 * instead of stacking a second one. The ad container is exposed through viewAds.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout

import androidx.core.content.IntentCompat

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.DeviceBluetooth
import com.lanvirix.android.hiddencamera.databinding.ActivityBluetoothScanBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin

@AndroidEntryPoint
class BluetoothResultScanActivity : Hilt_BluetoothResultScanActivity(R.layout.activity_bluetooth_scan) {
    private val binding by viewBinding(ActivityBluetoothScanBinding::inflate)

    override fun afterViewCreated() {
        binding.viewAds.applySystemWindowInsetsMargin()
        // The typed getParcelableExtra is only available from API 33
        val device = if (Build.VERSION.SDK_INT >= 33) {
            // Yields null when the extra is absent.
            IntentCompat.getParcelableExtra(intent, "EXTRA_BLUETOOTH_DEVICE", DeviceBluetooth::class.java)
        } else {
            // The as? cast yields null, instead of throwing, when the stored Parcelable is not a
            // DeviceBluetooth.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_BLUETOOTH_DEVICE") as? DeviceBluetooth
        }
        // newIntent never sets this flag, so intents built there read the default, false.
        val isFromInfrared = intent.getBooleanExtra("is_from_infrared", false)
        // Running this check after a configuration change finds the restored fragment and skips
        // the add.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) addFragment(R.id.frContainer, ScanResultDetailFragment().apply {
            arguments = Bundle().apply {
                // device may be null here; the fragment receives whatever the read above produced.
                putParcelable("device", device)
                putBoolean("is_from_infrared", isFromInfrared)
            }
        })
    }

    /**
     * Returns this layout's ad container, the same view whose margins are adjusted in
     * afterViewCreated.
     */
    override val viewAds: FrameLayout? get() {
        return binding.viewAds
    }

    /**
     * Callers pass the device here; is_from_infrared has to be added separately if it is needed.
     */
    companion object {
        /** Opens the locator for one device found by the Bluetooth scan. */
        fun newIntent(context: Context, device: DeviceBluetooth) =
            Intent(context, BluetoothResultScanActivity::class.java).putExtra("EXTRA_BLUETOOTH_DEVICE", device)
    }
}
