/*
 * Runs a classic Bluetooth discovery scan from a fragment, estimates each found device's distance
 * from its signal strength, and collects the devices into a list. The scan button first goes
 * through a runtime permission request on Android 12 and up, and then a Bluetooth-enabled check;
 * after that, startScanning registers the broadcast receiver once, resets the device set and the
 * UI, and starts adapter discovery. Each ACTION_FOUND broadcast adds or replaces one entry in
 * foundDevices. ACTION_DISCOVERY_FINISHED vibrates, restores the buttons and passes the list under
 * "devices" together with the BluetoothResultScanActivity class. A "devices_result" fragment
 * result restarts the scan, and the upgrade label follows the premium ad-free status.
 */
package com.lanvirix.android.hiddencamera.ui.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.bluetooth.result.BluetoothResultScanActivity
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2

import data.AppState
import data.PremiumStatus

import databinding.FragmentScanBluetoothBinding

import extensions.hide
import extensions.onClick
import extensions.show

import feature.Feature

import fragment.BaseFragment

import java.util.Locale

import kotlin.math.pow

import model.BluetoothDeviceItem

import permission.PermissionRequester
import permission.Permissions

import scan.launchScanTask

import utils.toDeviceType

import viewmodel.BaseViewModel

class BluetoothFragment : BaseFragment() {

    /**
     * Becomes true after the first registration and is never reset, so the receiver is registered
     * at most once per fragment instance.
     */
    private var receiverRegistered = false

    private val binding by d_2.i(this, FragmentScanBluetoothBinding::bind)

    private val viewModel: BluetoothViewModel by viewModels()

    private val permissionRequester = PermissionRequester(this)

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Holds at most one entry per device address, because ACTION_FOUND removes any entry with the
     * same address before adding. It is cleared at the start of every scan.
     */
    private val foundDevices = HashSet<BluetoothDeviceItem>()

    /**
     * Declared as a field initializer so it is registered before the fragment starts, as the
     * Activity Result API requires. The scan continues only if the user accepts turning Bluetooth
     * on.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startScanning()
            }
        }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentCompat.getParcelableExtra(
                                intent,
                                BluetoothDevice.EXTRA_DEVICE,
                                BluetoothDevice::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
                        }

                    device?.let {
                        // Already-bonded devices and devices with a null or empty name are
                        // ignored.
                        if (it.bondState != BluetoothDevice.BOND_BONDED && !it.name.isNullOrEmpty()) {

                            // Estimated distance from the signal strength
                            val rssi = intent.extras?.getShort(BluetoothDevice.EXTRA_RSSI)?.toDouble() ?: 0.0
                            val txPower = -69
                            // With the reference value of -69 and an RSSI of -79, this gives
                            // 10^((−69+79)/20) = 10^0.5 ≈ 3.16; an RSSI of -69 gives exactly 1.0.
                            // If the RSSI extra is absent, rssi is 0.0 and the result is 10^−3.45
                            // ≈ 0.00035.
                            val distance = 10.0.pow((txPower - rssi) / (10 * 2))

                            with(foundDevices) {
                                // Inside removeIf, `it` is the stored item, not the broadcast
                                // device, so an earlier sighting is replaced by one with the
                                // latest distance.
                                removeIf { it.address == device.address }
                                add(
                                    BluetoothDeviceItem(
                                        name = device.name,
                                        distance = distance,
                                        address = device.address,
                                        type = BluetoothAdapter.getDefaultAdapter()
                                            .getRemoteDevice(device.address).bluetoothClass.majorDeviceClass.toDeviceType()
                                    )
                                )
                                binding.tvDeviceCount.text = String.format(Locale.getDefault(), this.size.toString())
                            }

                        }
                    }
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // The receiver is registered on the context and unregistered only in
                    // onDestroy, so it can fire while there is no view; binding is touched only
                    // when a view exists.
                    if (view != null) {
                        requireActivity().getSystemService(Vibrator::class.java)
                            .vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                        binding.animScan.pauseAnimation()
                        binding.btnScanBluetooth.show()
                        binding.btnCancel.hide()
                        // The set is copied into an ArrayList, which is the type put into the
                        // "devices" extra.
                        val bluetoothDeviceList = ArrayList<BluetoothDeviceItem>()
                        foundDevices.forEach { bluetoothDeviceList.add(it) }
                        binding.tvDeviceCount.text = String.format(Locale.getDefault(), bluetoothDeviceList.size.toString())

                        c_2.G(requireActivity(), BluetoothResultScanActivity::class.java) {
                            putExtra("devices", bluetoothDeviceList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregistration is tied to fragment destruction rather than view destruction, which is why
     * onReceive and startScanning both check for a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (receiverRegistered) {
                requireContext().unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            tvDeviceCount.text = "0"

            animScan.layoutParams.apply {
                // Integer division happens first: a value of 1000 gives 1000/4*3 = 750, and 1001
                // also gives 750. Setting width equal to height makes the animation square.
                height = c_2.C(requireActivity()) / 4 * 3
                width = height
            }

            // Sets the initial label state, treating a null status as not ad-free. The
            // AppState.premium observer below keeps it in sync afterwards.
            with(PremiumStatus.current.value) {
                if (this?.isAdFree == true) {
                    tvUpgrade.hide()
                } else {
                    tvUpgrade.show()
                }
            }

            // The scan button takes the full path: permission request, Bluetooth-enabled check,
            // then the scan.
            btnScanBluetooth.setOnTrackedClick("Scan Bluetooth", true) {
                requestScanPermissions()
            }

            btnCancel.setOnTrackedClick("Scan Bluetooth", true) {
                requireContext().getSystemService(BluetoothManager::class.java).adapter?.cancelDiscovery()
            }

            // Calls startScanning directly, bypassing the permission request and the enabled
            // check. On Android 12 and up, startScanning still checks both permissions itself.
            tvHowItWork.setOnTrackedClick("Scan Bluetooth", false) {
                startScanning()
            }

            tvGuide.onClick {
                requireActivity().finish()
            }

            tvUpgrade.onClick {
                openPremium(tvUpgrade)
            }

            // The listener is on the activity's fragment manager and bound to the view lifecycle,
            // so a "devices_result" result starts a new scan only while this view exists.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "devices_result",
                viewLifecycleOwner
            ) { _, _ ->
                startScanning()
            }
        }

        AppState.premium.observe(viewLifecycleOwner) { status ->
            if (status?.isAdFree == true) {
                binding.tvUpgrade.hide()
            } else {
                binding.tvUpgrade.show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startScanning() {
        // Without a view, nothing happens: no receiver, no UI change and no feature event.
        if (view != null) {
            IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }.takeIf { !receiverRegistered }?.also {
                // The receiver is registered once and the flag is set, so repeated scans rely on
                // one unregister in onDestroy.
                requireContext().registerReceiver(receiver, it)
                receiverRegistered = true
            }

            // Clearing here makes each scan's count start from zero instead of adding to the
            // previous scan's devices.
            foundDevices.clear()
            with(binding) {
                tvDeviceCount.text = "0"
                animScan.playAnimation()
                btnScanBluetooth.hide()
                btnCancel.show()
            }

            // On Android 12 and up, discovery and launchScanTask run only if both BLUETOOTH_SCAN
            // and BLUETOOTH_CONNECT are granted. The UI has already been switched to the scanning
            // state either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    requireActivity().getSystemService(BluetoothManager::class.java).adapter.startDiscovery()
                    launchScanTask(requireActivity(), lifecycleScope)
                }
            } else {
                requireActivity().getSystemService(BluetoothManager::class.java).adapter.startDiscovery()
                launchScanTask(requireActivity(), lifecycleScope)
            }

            // Reported on every call that has a view, whether or not discovery was started.
            getFeatureListener()?.onFeatureUsed(Feature.BLUETOOTH.value)
        }
    }

    private fun requestScanPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Below Android 12 no runtime request is made and the Bluetooth check runs directly;
            // the permission callback asks to turn Bluetooth on if needed, without consuming a scan.
            val permissions = arrayOf(Permissions.BLUETOOTH)

            with(permissionRequester) {
                requestedPermissions.addAll(permissions)
                // The callback is replaced on every request, so only the latest click's handler
                // runs.
                callback = {
                    if (requireContext().getSystemService(BluetoothManager::class.java).adapter?.isEnabled == false) {
                        enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } else {
                        startScanning()
                    }
                }
                request()
            }
        } else {
            checkBluetoothAndScan()
        }
    }

    /**
     * Consumes one scan, then asks to turn Bluetooth on or starts scanning.
     */
    private fun checkBluetoothAndScan() {
        (AppState.remainingScans - 1).let {
            // The counter is decremented before the adapter is checked, so it also drops when
            // Bluetooth is unsupported or the user declines enabling it.
            AppState.remainingScans = it
        }

        val bluetoothAdapter =
            requireContext().getSystemService(BluetoothManager::class.java).adapter

        // A null adapter means the device has no Bluetooth; the method shows a toast and stops.
        if (bluetoothAdapter == null) {
            Toast.makeText(requireContext(), getString(R.string.toast_bluetooth_not_supported), Toast.LENGTH_SHORT).show()
            return
        }

        // When Bluetooth is off, scanning continues through enableBluetoothLauncher's result
        // instead of here.
        if (!bluetoothAdapter.isEnabled) {
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also {
                enableBluetoothLauncher.launch(it)
            }
        } else {
            startScanning()
        }
    }

    companion object

}
