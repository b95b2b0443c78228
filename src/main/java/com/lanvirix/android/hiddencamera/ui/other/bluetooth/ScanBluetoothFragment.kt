/*
 * Runs a Bluetooth Classic discovery scan from a fragment, collects nearby unpaired named devices
 * with an estimated distance, and hands the list to BluetoothResultFragment when discovery ends.
 * Control enters through requestPermissionsAndStart, which gates on the scan permission on Android
 * 12 and later. It then goes to enableBluetoothAndScan, which needs an adapter that is switched
 * on, and then to startScan, which registers the broadcast receiver and starts discovery. The
 * receiver fills discoveredDevices on each ACTION_FOUND and reads it once
 * ACTION_DISCOVERY_FINISHED arrives; isReceiverRegistered tracks registration until onStop.
 */
package com.lanvirix.android.hiddencamera.ui.other.bluetooth

import android.Manifest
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
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.google.android.gms.internal.ads.nq0
import analytics.ScanType
import common.BackClickListener
import common.BaseFragment
import common.CancelClickListener
import common.DeviceMatchPredicate
import common.DeviceMatcher
import common.EnableBluetoothContract
import common.HowItWorksClickListener
import common.ScanClickListener
import common.TransitionPresets
import databinding.FragmentScanBluetoothBinding
import listener.DevicesResultListener
import model.DiscoveredDevice
import permission.PermissionHelper
import permission.PermissionItem
import prefs.SessionPrefs
import scan.launchScanTask
import utils.hide
import utils.replaceFragment
import utils.screenWidth
import utils.setOnClick
import utils.show
import utils.toDeviceType
import viewmodel.BaseViewModel
import java.lang.ref.WeakReference
import kotlin.math.pow

class ScanBluetoothFragment : BaseFragment() {

    private val binding by nq0.c(this, FragmentScanBluetoothBinding::bind)
    private val permissionHelper = PermissionHelper(WeakReference(this))

    /**
     * True between registration in startScan and removal in onStop; unregistering a receiver that
     * is not registered throws IllegalArgumentException, so onStop checks this first.
     */
    private var isReceiverRegistered = false

    /**
     * Results of the current scan: cleared in startScan, filled by the receiver, and copied out
     * when discovery finishes.
     */
    private val discoveredDevices = hashSetOf<DiscoveredDevice>()

    /**
     * Created as a property initializer because registerForActivityResult has to run before the
     * fragment is started.
     */
    private val enableBluetoothLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            EnableBluetoothContract(this)
        )

    @Suppress("DEPRECATION")
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

                    // Paired devices and devices without a name are skipped.
                    if (device != null && device.bondState != BluetoothDevice.BOND_BONDED && !device.name.isNullOrEmpty()) {
                        // A missing RSSI extra falls back to 0.0.
                        val rssi = intent.extras?.getShort(BluetoothDevice.EXTRA_RSSI)?.toDouble() ?: 0.0
                        // Estimated distance from the signal strength
                        val distance = 10.0.pow(((-69 - rssi) / 20))

                        val newDeviceMatcher = DeviceMatcher(device)
                        // Entries accepted by the predicate built from this device are removed
                        // before the fresh entry is added, so a repeated report can replace an
                        // earlier one rather than sit beside it; matching is decided inside
                        // DeviceMatcher.
                        discoveredDevices.removeIf(DeviceMatchPredicate(newDeviceMatcher))

                        // The major device class is read from the adapter's remote-device handle
                        // for the same address and then mapped to a device type.
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address)
                        val btDeviceClass =
                            remoteDevice.bluetoothClass.majorDeviceClass
                        val deviceType = toDeviceType(btDeviceClass)
                        discoveredDevices.add(DiscoveredDevice(device.name, distance, device.address, deviceType))
                    }
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // The broadcast can arrive after the view is gone, and binding may only be
                    // touched while a view exists.
                    if (view != null) {
                        val currentBinding = binding
                        currentBinding.lottieAnimationView.pauseAnimation()
                        currentBinding.btnScanBluetooth.show()
                        currentBinding.btnCancel.hide()

                        // The set is copied into an ArrayList because putParcelableArrayList takes
                        // an ArrayList.
                        val devicesList = discoveredDevices.toList()
                        currentBinding.tvSuspiciousDevices.text = devicesList.size.toString()

                        val devicesAsArrayList = ArrayList(devicesList)
                        val activity = requireActivity()
                        // Navigation happens only when the host is BluetoothScanActivity;
                        // otherwise the counter is updated and the screen stays as it is.
                        if (activity is BluetoothScanActivity) {
                            val resultFragment = BluetoothResultFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList("devices", devicesAsArrayList)
                                }
                            }
                            activity.replaceFragment(R.id.frContainer, resultFragment, true, TransitionPresets.DEFAULT)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            lottieAnimationView.layoutParams.apply {
                // Three quarters of the screen width, with the integer division done first: 1080
                // px gives 270 * 3 = 810.
                val lottieSize = (requireActivity().screenWidth() / 4) * 3
                height = lottieSize
                width = lottieSize
            }

            imgBack.setOnClick(BackClickListener(this@ScanBluetoothFragment))
            btnScanBluetooth.setSingleClick(
                "Scan Bluetooth",
                true,
                ScanClickListener(this@ScanBluetoothFragment)
            )
            btnCancel.setSingleClick(
                "Scan Bluetooth",
                true,
                CancelClickListener(
                    this@ScanBluetoothFragment
                )
            )
            tvHowItWork.setSingleClick(
                "Scan Bluetooth",
                false,
                HowItWorksClickListener(this@ScanBluetoothFragment)
            )

            // Registered on the activity's fragment manager under "devices_result" and bound to
            // viewLifecycleOwner, so the listener is dropped when this view is destroyed.
            activity?.supportFragmentManager?.setFragmentResultListener("devices_result", viewLifecycleOwner, DevicesResultListener(this@ScanBluetoothFragment))
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment stops it listening to broadcasts; discovery itself is not
        // cancelled here.
        if (isReceiverRegistered) {
            requireContext().unregisterReceiver(bluetoothReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * No view model backs this screen.
     */
    override fun viewModel(): BaseViewModel? = null

    /**
     * Does nothing when there is no view. Otherwise it registers the receiver, resets the set and
     * the counter, and switches the buttons to the scanning state.
     */
    fun startScan() {
        if (view != null) {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            requireContext().registerReceiver(bluetoothReceiver, filter)
            isReceiverRegistered = true


            discoveredDevices.clear()
            binding.tvSuspiciousDevices.text = "0"
            binding.lottieAnimationView.playAnimation()

            binding.btnScanBluetooth.hide()
            binding.btnCancel.show()
            // Below Android 12 no runtime check is made. From Android 12 on, both BLUETOOTH_SCAN
            // and BLUETOOTH_CONNECT must be granted for discovery and launchScanTask to run, and
            // the UI switch above has already happened either way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
            ) {
                val bluetoothAdapter = requireActivity().getSystemService(BluetoothManager::class.java).adapter
                bluetoothAdapter.startDiscovery()

                launchScanTask(requireActivity(), lifecycleScope)
            }
            // Logged on every call that reaches this point, whether or not discovery was started.
            analytics?.logEvent(ScanType.BLUETOOTH.value)
        }
    }

    fun enableBluetoothAndScan() {
        // Decrements the remaining count only on the first call for each fragment instance.
        if (isFirstLaunch) {
            isFirstLaunch = false
            SessionPrefs.prefs().remaining = SessionPrefs.prefs().remaining - 1
        }
        val bluetoothAdapter =
            requireContext().getSystemService(BluetoothManager::class.java).adapter
        // A null adapter means the device has no Bluetooth.
        if (bluetoothAdapter == null) {
            Toast.makeText(requireContext(), getString(R.string.no_bluetooth), Toast.LENGTH_SHORT).show()
        } else if (!bluetoothAdapter.isEnabled) {
            // Asks the user to turn Bluetooth on; the result goes to the EnableBluetoothContract
            // registered with the launcher.
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            enableBluetoothLauncher.launch(enableBtIntent)
        } else {
            startScan()
        }
    }

    fun requestPermissionsAndStart() {
        // On Android 12 and later the scan permission is requested first, and a denial ends the
        // flow without any message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionHelper.addPermissions(PermissionItem.Bluetooth.SCAN)
            permissionHelper.request { isGranted ->
                if (isGranted) {
                    enableBluetoothAndScan()
                }
            }
        } else {
            enableBluetoothAndScan()
        }
    }

    /**
     * Read and cleared by enableBluetoothAndScan; it starts as true for each new fragment
     * instance.
     */
    private var isFirstLaunch = true

    companion object {
    }

}
