/*
 * Runs a Bluetooth LE scan and lists the nearby devices it finds, keyed by address. The scan
 * button goes through performShowRewardAds and a free-scan counter kept in shared preferences,
 * then eventScanClicked (runtime permission on API 31+), then handleScanBluetooth (tracking,
 * credit decrement, enabling Bluetooth), then eventOpenScanningBluetoothView, which animates the
 * layout and starts the scanner. Results from leScanCallback pass through scanResultFlow into
 * bluetoothDevices, the same list the adapter shows. isScanning and isScanPaused connect
 * scanOrStopLeDevice with onPause and onResume, so a running scan stops while the fragment is
 * paused and restarts afterwards.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.DeviceBluetooth
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanParam
import com.lanvirix.android.hiddencamera.databinding.FragmentScanBluetoothBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.BluetoothResultScanActivity
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.permissions.PermissionGroup
import com.lanvirix.android.hiddencamera.utils.permissions.PermissionManager
import com.lanvirix.android.hiddencamera.utils.rate.RateUtils
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

/**
 * Scanner and adapter calls are not individually guarded. On API 31+ the BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT checks happen earlier, in eventScanClicked and eventOpenScanningBluetoothView.
 */
@SuppressLint("MissingPermission")
@AndroidEntryPoint
class BluetoothFragment : Hilt_OTPFragment(23) {
    /**
     * Valid only while the view exists, which is why eventOpenScanningBluetoothView returns early
     * when view is null.
     */
    private val binding by viewBinding(FragmentScanBluetoothBinding::bind)
    override val viewModel: BluetoothViewModel by viewModels()
    private val permissionManager = PermissionManager.from(this)

    /**
     * Set by scanOrStopLeDevice on every start or stop call, even when no scanner could be
     * obtained.
     */
    private var isScanning = false
    /**
     * Set only when onPause stopped a running scan, and cleared on every onResume, so it lasts for
     * a single pause.
     */
    private var isScanPaused = false
    /**
     * The adapter holds this same list and is told to redraw with notifyDataSetChanged after each
     * change. Entries are unique by address, and the list is cleared only when the stop animation
     * starts.
     */
    val bluetoothDevices = arrayListOf<DeviceBluetooth>()

    /**
     * Receives the answer to the system request to turn Bluetooth on. Only RESULT_OK opens the
     * scanning view; a refusal leaves the screen as it was.
     */
    private val bluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                eventOpenScanningBluetoothView()
            }
        }

    override fun onPause() {
        super.onPause()
        if (isScanning) {
            viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_BLUETOOTH_PAUSED, emptyMap())
            // isPause = true suppresses the STOPPED event, so a pause is tracked only as PAUSED.
            scanOrStopLeDevice(false, true)
            isScanPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning resumes when onPause stopped it or a session already found devices; otherwise
        // no session is showing, so nothing restarts.
        if (!isScanning && (isScanPaused || bluetoothDevices.isNotEmpty())) {
            // Passing isScanPaused makes scanOrStopLeDevice track RESUMED. For example, a pause
            // with 3 devices found, then a resume, gives PAUSED followed by RESUMED, with no
            // STOPPED or IN_PROGRESS.
            scanOrStopLeDevice(true, isScanPaused)
        }
        isScanPaused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lottieAnimationView.layoutParams.apply {
            // Integer division happens first: a 1080 px wide screen gives 1080 / 4 * 3 = 810, so
            // the square is 810 × 810.
            height = requireActivity().getWidthScreen() / 4 * 3
            width = height
        }
        binding.recyclerviewDevice.adapter = GuideAdapter(2, bluetoothDevices).apply {
            // The clicked item is mapped back to its index in the shared list; eventItemClicked
            // ignores the -1 that indexOf returns when the item is missing.
            onItemClicked = {
                eventItemClicked(bluetoothDevices.indexOf(it))
            }
        }
        binding.apply {
            btnScanBluetooth.onClickedWithAvoidRapidAction {
                // Becomes 0 when the config, the ad flow or the scan entry is missing; it is
                // handed to performShowRewardAds with the "scan_ble" key.
                val scanBleCount = RemoteConfigManager.getInstance()?.adFlow?.scanFree?.scanBLE ?: 0
                // A rewarded result scans at once without touching the free counter; only the
                // non-rewarded branch counts free scans.
                performShowRewardAds("scan_ble", scanBleCount) { isRewarded ->
                    if (isRewarded) {
                        eventScanClicked()
                    } else {
                        val vibrator = requireActivity().getSystemService(Vibrator::class.java)
                        // The predefined heavy-click effect exists only on API 29+, so older
                        // devices get no vibration.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
                        }
                        // A missing config gives a limit of 0, so any stored count meets the limit
                        // check below.
                        val freeScanLimit = remoteConfig?.read(
                            ConfigParam.FREE_LIMIT_CONDITION,
                            FreeLimitConfig::class.java
                        )?.bluetoothScanLimit ?: 0
                        // Free scans used up: without purchase or credits, the limit dialog may be shown instead
                        if (freeScanLimit <= viewModel.localRepository.sharedPreferences
                                .getInt("KEY_LIMIT_SCAN_BLUETOOTH", 0)
                            && PaywallManager.getInstance()?.isPurchased != true
                            && CreditScanStatusLiveData.getInstance().getCreditScan() <= 0
                        ) {
                            // At the limit, the dialog appears only when both remote flags are
                            // true; otherwise the scan goes ahead. For example, with limit 3,
                            // stored count 3, no purchase and 0 credits, one flag false still
                            // scans.
                            val isLimitPlacement = remoteConfig?.placementConfig?.placements?.limit == true
                            val isLimitDailyScan =
                                remoteConfig?.paywallLimitConfig?.limitDailyScanBluetooth == true
                            if (isLimitPlacement && isLimitDailyScan) {
                                LimitScanDialogFragment.newInstance(
                                    PaywallLimitCondition.LIMIT_DAILY_SCAN_BLUETOOTH.value
                                ).showDialog(childFragmentManager)
                            } else {
                                eventScanClicked()
                            }
                            // Returning here skips the counter increment, so scans past the limit
                            // are never added to the stored count.
                            return@performShowRewardAds
                        }
                        eventScanClicked()
                        // The count rises whenever the scan is requested, before permission or
                        // Bluetooth state is known. A stored 2 becomes 3, and commit() writes it
                        // synchronously.
                        val scanCount = viewModel.localRepository.sharedPreferences
                            .getInt("KEY_LIMIT_SCAN_BLUETOOTH", 0) + 1
                        viewModel.localRepository.sharedPreferences.edit()
                            .putInt("KEY_LIMIT_SCAN_BLUETOOTH", scanCount)
                            .commit()
                    }
                }
            }
            btnStopScanning.onClickedWithAvoidRapidAction {
                // handleScanView clears the list only when its posted animation starts. The
                // synchronous stop that follows therefore reports the device count from before
                // clearing in its STOPPED event.
                handleScanView(false)
                scanOrStopLeDevice(false, false)
            }
            tvHowItWork.onClickedWithAvoidRapidAction {
                HowItWorkBottomSheetDialog().showDialog(childFragmentManager)
            }
        }
        lifecycleScope.launch {
            // debounce(1) lets a result through only if no newer one arrives within 1 ms. Of
            // several results in a burst, only the last survives.
            scanResultFlow.debounce(1).collect { result ->
                val address = result.device.address
                // Only the first sighting of an address is stored, so that device's name and RSSI
                // are never updated by later results.
                if (bluetoothDevices.none { it.address == address }) {
                    bluetoothDevices.add(
                        DeviceBluetooth(
                            name = result.device.name ?: "",
                            address = address,
                            rssi = result.rssi,
                            bluetoothDevice = result.device,
                            createdAt = System.currentTimeMillis()
                        )
                    )
                    binding.tvNoDevices.isVisible = false
                    // The whole list is redrawn, because the adapter was given no position for the
                    // new item.
                    binding.recyclerviewDevice.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Registered on the activity's fragment manager and tied to the view lifecycle, so the
        // listener goes away with this view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "devices_result", viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "devices_result") {
                // scan_again equal to RESULT_OK restarts through eventScanClicked. That path
                // repeats the permission check and the credit decrement but does not add to the
                // free counter.
                if (bundle.getInt("scan_again") == Activity.RESULT_OK) {
                    eventScanClicked()
                }
            }
        }
    }


    private fun eventOpenScanningBluetoothView() {
        // This method can be reached from an activity result that arrives after the view is
        // destroyed, when binding would be unusable.
        if (view == null) return
        binding.apply {
            btnScanBluetooth.makeViewInvisible()
            tvNoDevices.isVisible = bluetoothDevices.isEmpty()
            handleScanView(true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31+, if either permission is missing the method returns without starting
                // the scanner or the rating prompt.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH_SCAN
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            scanOrStopLeDevice(shouldStart = true)
            RateUtils.showRatingDefault(requireActivity(), lifecycleScope)

        }

    }

    private fun eventItemClicked(position: Int) {
        // An out-of-range or -1 position opens nothing.
        val deviceBluetooth = bluetoothDevices.getOrNull(position) ?: return
        bluetoothDetailLauncher.launch(BluetoothResultScanActivity.newIntent(requireContext(), deviceBluetooth))
    }

    val bluetoothDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Restarting with isPause = false tracks IN_PROGRESS if the list is empty and
                // RESUMED otherwise.
                scanOrStopLeDevice(shouldStart = true, isPause = false)
            }
        }


    /**
     * replay = 1 keeps the latest result for a collector that subscribes later. tryEmit never
     * suspends the scanner callback; its false result goes unchecked, so a result that cannot be
     * buffered is dropped.
     */
    private val scanResultFlow = MutableSharedFlow<ScanResult>(replay = 1)

    /**
     * The same instance must go to both startScan and stopScan, because the scanner identifies a
     * scan by its callback object.
     */
    private val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            scanResultFlow.tryEmit(result)
        }
    }

    private fun handleScanView(shouldScan: Boolean) {
        // Everything is derived from 20% of the animation's current height. With a height of 800:
        // scanning moves up 160 and scales to 0.7, stopping moves to +40 (160 / 4) at scale 1.
        val heightTranslation = (binding.lottieAnimationView.height * 0.2f)
        val translationValue = if (shouldScan) -(heightTranslation) else heightTranslation / 4
        val scaleValue = if (shouldScan) 0.7f else 1f
        if (shouldScan) {
            // The list grows by the same amount on start and shrinks by it on stop, so start and
            // stop calls must alternate or the height drifts.
            binding.recyclerviewDevice.layoutParams.height =
                binding.recyclerviewDevice.height + heightTranslation.toInt()
            binding.recyclerviewDevice.requestLayout()
        } else {
            binding.recyclerviewDevice.layoutParams.height =
                binding.recyclerviewDevice.height - heightTranslation.toInt()
            binding.recyclerviewDevice.requestLayout()
        }

        val scaleAnimatorAni = ObjectAnimator.ofPropertyValuesHolder(
            binding.lottieAnimationView,
            PropertyValuesHolder.ofFloat(ViewGroup.SCALE_X, scaleValue),
            PropertyValuesHolder.ofFloat(ViewGroup.SCALE_Y, scaleValue),
            PropertyValuesHolder.ofFloat(ViewGroup.TRANSLATION_Y, translationValue)
        )
        val scaleAnimatorBit = ObjectAnimator.ofPropertyValuesHolder(
            binding.imgBluetooth,
            PropertyValuesHolder.ofFloat(ViewGroup.SCALE_X, scaleValue),
            PropertyValuesHolder.ofFloat(ViewGroup.SCALE_Y, scaleValue),
            PropertyValuesHolder.ofFloat(ViewGroup.TRANSLATION_Y, translationValue)
        )
        val scaleAnimatorText = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvTitleAvailable,
            PropertyValuesHolder.ofFloat(ViewGroup.TRANSLATION_Y, translationValue)
        )
        // post runs after the pending layout pass from requestLayout. The list's own translation
        // (-80 on start, +160 on stop in the example) is built and played there together with the
        // other animators.
        binding.recyclerviewDevice.post {
            val translateValueRecyclerView = if (shouldScan) -heightTranslation / 2 else heightTranslation
            val scaleAnimatorRecyclerView = ObjectAnimator.ofPropertyValuesHolder(
                binding.recyclerviewDevice,
                PropertyValuesHolder.ofFloat(ViewGroup.TRANSLATION_Y, translateValueRecyclerView)
            )

            AnimatorSet().apply {
                playTogether(
                    scaleAnimatorAni,
                    scaleAnimatorBit,
                    scaleAnimatorText,
                    scaleAnimatorRecyclerView
                )
                // All four animators run in parallel for 300 ms.
                duration = 300
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p1: Animator) {
                        super.onAnimationEnd(p1)
                        if (shouldScan) {
                            binding.grEmpty.makeViewGone()
                            binding.grNotEmpty.makeViewVisible()
                            // Uses the view lifecycle scope, so the delayed stop button is skipped
                            // if the view is destroyed within 3 s.
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(3000)
                                binding.btnStopScanning.makeViewVisible()
                            }
                        }

                    }

                })
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(p0: Animator) {
                        super.onAnimationStart(p0)
                        // Stopping resets the animation to frame 0, swaps back to the empty group
                        // and clears the device list at the start of the animation, not at its
                        // end.
                        if (!shouldScan) {
                            binding.lottieAnimationView.apply {
                                pauseAnimation()
                                progress = 0f
                            }
                            binding.grEmpty.makeViewVisible()
                            binding.grNotEmpty.makeViewGone()
                            binding.btnStopScanning.makeViewGone()
                            bluetoothDevices.clear()
                            binding.recyclerviewDevice.adapter?.notifyDataSetChanged()

                        } else {
                            binding.lottieAnimationView.apply {
                                playAnimation()
                            }
                        }

                    }

                })
            }.start()
        }

    }

    /**
     * isPause affects only tracking. A start tracks IN_PROGRESS only when the list is empty and
     * this is not a resume; otherwise it tracks RESUMED. A stop tracks STOPPED with the device
     * count only when it is not a pause.
     */
    private fun scanOrStopLeDevice(shouldStart: Boolean, isPause: Boolean = false) {
        val bluetoothManager =
            (requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
        val bluetoothAdapter = bluetoothManager.adapter
        // This stays null when the device has no adapter or Bluetooth is off; the start and stop
        // calls then do nothing, but isScanning still changes.
        val bluetoothLeScanner = bluetoothAdapter?.bluetoothLeScanner

        if (shouldStart) {
            isScanning = true
            if (bluetoothDevices.isEmpty() && !isPause) {
                viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_BLUETOOTH_IN_PROGRESS, emptyMap())
            } else viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_BLUETOOTH_RESUMED, emptyMap())
            // No filters or settings are passed, so every advertiser the scanner reports reaches
            // leScanCallback.
            bluetoothLeScanner?.startScan(leScanCallback)
        } else {
            isScanning = false
            if (!isPause) {
                viewModel.scanTrackingService.trackEvent(
                    ScanEvent.SCAN_BLUETOOTH_STOPPED,
                    mapOf(ScanParam.DEVICES_FOUND to bluetoothDevices.size)
                )
            }
            bluetoothLeScanner?.stopScan(leScanCallback)
        }
    }

    private fun eventScanClicked() {
        // Runtime permission is requested only on API 31+; below that the scan proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionManager
                .request(PermissionGroup.BLUETOOTH)
                .checkPermission { granted ->
                    if (granted) handleScanBluetooth()
                }
        } else handleScanBluetooth()

    }


    private fun handleScanBluetooth() {
        // STARTED is tracked and one credit is deducted before any adapter check, so both happen
        // even when Bluetooth is missing or off. A count of 0 becomes -1.
        viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_BLUETOOTH_STARTED, emptyMap())
        (CreditScanStatusLiveData.getInstance() as CreditScanStatusLiveData).value =
            (CreditScanStatusLiveData.getInstance() as CreditScanStatusLiveData).getCreditScan() - 1
        val bluetoothManager =
            requireContext().getSystemService(BluetoothManager::class.java)
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        if (bluetoothAdapter == null) {
            Toast.makeText(requireContext(), getString(R.string.no_bluetooth), Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (!bluetoothAdapter.isEnabled) {
            // The system activity asks the user to turn Bluetooth on; bluetoothLauncher opens the
            // scanning view only if the answer is RESULT_OK.
            val enableBtIntent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
            bluetoothLauncher.launch(enableBtIntent)
            return
        }

        eventOpenScanningBluetoothView()
    }

    companion object
}
