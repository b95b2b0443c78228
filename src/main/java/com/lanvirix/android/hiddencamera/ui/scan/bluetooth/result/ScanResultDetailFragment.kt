/*
 * Shows one Bluetooth device's details with a live signal gauge. onViewCreated reads the device
 * from the arguments, draws its icon, name and a first gauge value, and wires the buttons. While
 * the screen is resumed, a BLE scan matches each result to the device by address, stores the new
 * distance and redraws the gauge. Both buttons, and an OK result from the report activity, set an
 * OK result on the host activity and then go back.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result

import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.DeviceBluetooth
import com.lanvirix.android.hiddencamera.data.models.rssiToDistance
import com.lanvirix.android.hiddencamera.databinding.FragmentScanResultDetailBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.infrared.scan.ReportDialogFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.ReportSpyActivity
import kotlin.math.pow
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

class ScanResultDetailFragment : Hilt_OTPFragment(24) {
    companion object

    val binding by viewBinding(FragmentScanResultDetailBinding::bind)

    /**
     * Registered as a field so it exists before the fragment is created. It is launched from the
     * report dialog's result listener in onViewCreated.
     */
    private val reportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            activity?.setResultOk()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Filled from the "device" argument in onViewCreated. It stays null if that argument is
     * missing, and then scan results never match.
     */
    var deviceBluetooth: DeviceBluetooth? = null

    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            // Results for every nearby device arrive here. Only those whose address equals the
            // stored identifier update the distance and the gauge.
            if (scanResult.device.address == deviceBluetooth?.identifier) {
                val distance = rssiToDistance(scanResult.rssi)
                deviceBluetooth?.distance = distance
                deviceBluetooth?.let { handleDistanceView(distance) }
            }
        }
    }

    override val viewModel: BaseViewModel? get() = null

    fun handleDistanceView(distance: Double) {
        // The gauge falls with distance to the power 1.5. For example, distance 4 gives 4^1.5 = 8,
        // so 100 × (1 − 0.08) = 92%. Distance 25 gives 125, so the value is −25.
        val percent = (100 * (1 + (-distance.pow(1.5) / 100))).toInt()

        binding.tvSignal.text = "$percent%"
        // A negative percent still shows as text, but the bar is drawn at 5 so it never looks
        // empty.
        binding.progressSignal.progress = if (percent < 0) 5 else percent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitleDevice.applySystemWindowInsetsMargin(top = true)

        val args = arguments
        // From API 33 the typed getParcelable is used, and older releases use the deprecated
        // untyped call with a safe cast.
        deviceBluetooth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable("device", DeviceBluetooth::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable("device") as? DeviceBluetooth
        }

        deviceBluetooth?.let {
            binding.imgDevice.setImageResource(it.icon ?: R.drawable.ic_device_bluetooth)
            binding.tvTitleDevice.text = it.name

            handleDistanceView(it.distance)


            // When opened from the infrared flow, a device closer than 0.6 opens the report dialog
            // at once.
            if (args?.getBoolean("is_from_infrared") == true) {
                if (it.distance < 0.6) {
                    ReportDialogFragment().showDialog(childFragmentManager)
                }
            }
        }

        binding.imgBack.onClickedWithAvoidRapidAction {
            // getBoolean returns false when the key is absent, so the result is also set then. It
            // is skipped only for the infrared flow or when there are no arguments.
            if (args?.getBoolean("is_from_infrared") == false) {
                activity?.setResultOk()
            }
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnFoundIt.onClickedWithAvoidRapidAction {
            activity?.setResultOk()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The dialog posts "report_dialog" on this child fragment manager, and that opens the
        // report activity through reportLauncher.
        childFragmentManager.setFragmentResultListener("report_dialog", viewLifecycleOwner) { _, _ ->
            reportLauncher.openActivity(requireActivity(), ReportSpyActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning starts in onResume and stops in onPause, so it runs only while the screen is
        // resumed.
        scanOrStopLeDevice(true)
    }

    fun scanOrStopLeDevice(isScan: Boolean) {
        // bluetoothLeScanner is null while Bluetooth is off, so the let below then neither starts
        // nor stops a scan.
        val bluetoothAdapter: BluetoothAdapter = requireActivity().getSystemService(BluetoothManager::class.java).adapter
        val scanner = bluetoothAdapter.bluetoothLeScanner
        scanner?.let {
            if (isScan) {
                it.startScan(leScanCallback)
            } else {
                it.stopScan(leScanCallback)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The same callback object must be passed to stop the scan that onResume started with it.
        scanOrStopLeDevice(false)
    }
}
