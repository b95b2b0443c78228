/*
 * Shows the result of a network scan: the Wi-Fi name and device list arrive as fragment arguments,
 * are de-duplicated, grouped into camera, suspicious and trusted sections with header rows, and
 * handed to a GuideAdapter. A limit panel covers the results unless the user has purchased, has
 * scan credits, or has just completed a reward ad; it is re-evaluated whenever paywall status
 * changes. The view-results button runs a reward ad and may fall back to a purchase request, while
 * the scan-another button counts scans in the view model and finishes the activity with an OK
 * result unless a daily-limit dialog stops it. Tapping a device row stacks its detail fragment on
 * top.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.result

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentScanNetworkResultBinding
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.ui.scan.network.detail.DeviceDetailFragment
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

class DeviceFragment(
) : Hilt_OTPFragment(29) {

    companion object {
        private const val KEY_NAME_WIFI = "name_wifi"
        private const val KEY_DEVICES = "devices"

        /**
         * The list is stored as a Parcelable ArrayList, so Device must stay Parcelable for the
         * argument to be read back in onViewCreated.
         */
        fun newInstance(nameWifi: String, devices: ArrayList<Device>) = DeviceFragment().apply {
            arguments = bundleOf(
                KEY_NAME_WIFI to nameWifi,
                KEY_DEVICES to devices
            )
        }
    }

    val binding by viewBinding(FragmentScanNetworkResultBinding::bind)
    override val viewModel: DeviceEmptyViewModel by viewModels()
    /**
     * Holds section header rows mixed with device rows; initViewLimit counts from this list, so it
     * must be filled before initViewLimit runs.
     */
    val devices = arrayListOf<Device>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing the activity rather than popping a fragment leaves the whole result screen at
        // once.
        binding.imgBack.onClickedWithAvoidRapidAction {
            requireActivity().apply {
                finish()
                animationCloseRightToLeft()
            }
        }

        binding.btnViewResults.onClickedWithAvoidRapidAction {
            // The second argument comes from remote config and is 0 when the config or any part of
            // its path is missing.
            performShowRewardAds(
                "view_report",
                RemoteConfigManager.getInstance()?.adFlow?.scanFree?.viewReport ?: 0
            ) { isShownCompleted ->
                if (isShownCompleted) {
                    // Passing true hides the limit panel regardless of purchase or credit state.
                    initViewLimit(true)
                } else {
                    // The dialog needs both the limit placement and the view-scan-result limit
                    // switched on; if either is missing, the results are simply unlocked.
                    val isShowLimitDialog =
                        remoteConfig?.placementConfig?.placements?.limit == true &&
                                remoteConfig?.paywallLimitConfig?.limitViewScanResult == true

                    if (isShowLimitDialog) {
                        // Results unlock only through onPurchased, so a dismissed purchase flow
                        // leaves the panel visible.
                        observer?.requestPurchased(
                            storeCondition = StoreCondition.LIMIT,
                            limitCondition = PaywallLimitCondition.LIMIT_VIEW_SCAN_RESULT.value,
                            onPurchased = {
                                initViewLimit(true)
                            }
                        )
                    } else {
                        initViewLimit(true)
                    }

                }

            }
        }

        binding.btnScanAnother.onClickedWithAvoidRapidAction {
            // A missing config or field gives 0, so the limit check then always passes into the
            // purchase and credit branch.
            val limitScanNetwork =
                remoteConfig?.read(ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java)?.networkScanLimit
                    ?: 0
            // Example: a limit of 3 with a count of 2 takes the else branch, raising the count to
            // 3 and finishing; with a count of 3, purchase and credits are checked first.
            if (limitScanNetwork <= viewModel.limitScanNetwork) {
                val isPurchased = PaywallManager.getInstance()?.isPurchased == true
                // Only users who have not purchased and have zero or negative credits can be
                // blocked here.
                if (!isPurchased && CreditScanStatusLiveData.getInstance().getCreditScan() <= 0) {
                    val isShowLimitDialog =
                        remoteConfig?.placementConfig?.placements?.limit == true &&
                                remoteConfig?.paywallLimitConfig?.limitDailyScanNetwork == true

                    if (isShowLimitDialog) {
                        LimitScanDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("Limit_condition", PaywallLimitCondition.LIMIT_DAILY_SCAN_NETWORK.value)
                            }
                        }.showDialog(
                            childFragmentManager
                        )
                        // Returning here skips the count increment and keeps the activity open, so
                        // a blocked attempt does not count as a scan.
                        return@onClickedWithAvoidRapidAction
                    }
                }
                // The count is raised before finishing, so the next check sees this scan.
                viewModel.limitScanNetwork = viewModel.limitScanNetwork + 1
                activity?.setResultOk {
                    putExtra("is_scan_again", false)
                }
                activity?.finish()
            } else {
                viewModel.limitScanNetwork = viewModel.limitScanNetwork + 1
                activity?.setResultOk {
                    putExtra("is_scan_again", false)
                }
                activity?.finish()
            }
        }

        // The title is null if the fragment was built without newInstance arguments.
        binding.tvTitle.text = arguments?.getString(KEY_NAME_WIFI)
        // Devices are de-duplicated by IP address
        val stateDevices = arguments?.let {
            // distinctBy keeps the first device for each IP address in the incoming order. A
            // missing bundle gives an empty list.
            BundleCompat.getParcelableArrayList(it, KEY_DEVICES, Device::class.java)
        }?.distinctBy { it.ipAddress } ?: arrayListOf()

        /**
         * Hiển thị deviceCam lên đầu
         * Sau đó hiển thị Suspicious devices (nếu có)
         * Hiển thị Trusted devices là còn lại
         */

        val numberDeviceCam = stateDevices.filter { it.type == DeviceType.CAMERA.ordinal }

        // Each section gets a header row holding only a title. eventItemClicked relies on that
        // title to ignore taps on headers.
        if (numberDeviceCam.isNotEmpty()) {

            devices.add(
                com.lanvirix.android.hiddencamera.data.models.Device(
                    title = getString(R.string.camera_devices)
                )
            )
            devices.addAll(numberDeviceCam)
        }

        // A camera whose deviceName is blank matches both this filter and the camera filter, so it
        // appears in both sections.
        val numberDeviceSuspicious =
            stateDevices.filter { it.deviceName?.isBlank() == true || it.type == DeviceType.OTHER.ordinal }
        if (numberDeviceSuspicious.isNotEmpty()) {
            devices.add(
                com.lanvirix.android.hiddencamera.data.models.Device(
                    title = getString(R.string.suspicious_devices)
                )
            )
            devices.addAll(numberDeviceSuspicious)
        }

        // This filter is the exact complement of the camera and suspicious filters, so every
        // device lands in at least one section.
        val numberDeviceTrusted =
            stateDevices.filter {
                it.type != DeviceType.CAMERA.ordinal
                        && it.type != DeviceType.OTHER.ordinal
                        && it.deviceName?.isBlank() != true
            }
        if (numberDeviceTrusted.isNotEmpty()) {
            devices.add(
                com.lanvirix.android.hiddencamera.data.models.Device(
                    title = getString(R.string.trusted_devices)
                )
            )
            devices.addAll(numberDeviceTrusted)
        }

        //Apply padding StatusBar
        binding.imgBack.applySystemWindowInsetsMargin(top = true)
        // Bottom padding keeps the last rows clear of the navigation bar.
        binding.recyclerViewDevices.applySystemWindowInsetsPadding(bottom = true)

        // The adapter receives a copy, so later changes to devices do not reach the list on
        // screen.
        val adapter = GuideAdapter(devices.toMutableList())
        // The cast assumes the adapter only ever reports Device items or null.
        adapter.onItemClicked = { eventItemClicked(it as Device?) }
        binding.recyclerViewDevices.adapter = adapter
        // Runs once for the initial state; the observer below repeats it when purchase status
        // changes.
        initViewLimit()

        PaywallStatusLiveData.getInstance().observe(viewLifecycleOwner) {
            initViewLimit()
        }
    }

    /**
     * Hides or fills the limit panel using purchase state, credits or the reward flag. When shown,
     * it summarises counts from devices.
     */
    fun initViewLimit(isRewardForm: Boolean = false) {
        val isPurchased = PaywallManager.getInstance()?.isPurchased == true
        // isRewardForm comes last, so it only matters when the user has neither a purchase nor
        // credits.
        if (isPurchased || CreditScanStatusLiveData.getInstance().getCreditScan() > 0 || isRewardForm) {
            binding.viewGroupLimit.makeViewGone()
        } else {
            binding.viewGroupLimit.makeViewVisible()

            //Scan result
            val devicesSpy = devices.filter { it.deviceName?.isBlank() == true || it.type == DeviceType.OTHER.ordinal }
            // The camera line is written only when suspicious devices exist; otherwise
            // tvSuspiciousDevices keeps whatever it already showed.
            if (devicesSpy.isNotEmpty()) {
                val camera = devices.filter { it.type == DeviceType.CAMERA.ordinal }
                if (camera.isNotEmpty()) {
                    binding.imgLimit.setImageResource(R.drawable.ic_launcher_splash)
                    binding.tvSuspiciousDevices.setTextColor(requireContext().getColor(R.color.colorRed))
                    binding.tvSuspiciousDevices.text = getString(R.string.camera_found_count, camera.size)
                } else {
                    binding.imgLimit.setImageResource(R.drawable.ic_no_spy_camera)
                    binding.tvSuspiciousDevices.setTextColor(requireContext().getColor(R.color.colorGreen))
                    binding.tvSuspiciousDevices.text = getString(R.string.no_spy_camera_is_found)
                }
            }

            // Generic devices are counted by type alone, not by blank name, unlike the suspicious
            // section.
            val totalGenericDevices = devices.filter { it.type == DeviceType.OTHER.ordinal }
            // This count checks for a non-null name, not a non-blank one, so its rule differs from
            // the trusted section.
            val totalTrustedDevices =
                devices.filter { it.type != DeviceType.CAMERA.ordinal && it.type != DeviceType.OTHER.ordinal && it.deviceName != null }

            binding.tvGenericDevices.text = getString(R.string.generic_devices, totalGenericDevices.size)
            binding.tvTrustedDevices.text = getString(R.string.trusted_devices_count, totalTrustedDevices.size)
            // Cameras are left out of the total. Example: 2 OTHER devices and 3 named trusted
            // devices give a total of 5, whatever the camera count.
            binding.tvTotalDevice.text =
                getString(R.string.devices_found_result, totalGenericDevices.size + totalTrustedDevices.size)
        }
    }

    /** A device row opens its detail over the list; header rows open nothing. */
    private fun eventItemClicked(data: Device?) {
        // Header rows carry a non-null title, so they open nothing.
        if (data == null || data.title != null) return
        // Using add rather than replace keeps the result list underneath, and the back-stack entry
        // lets Back return to it.
        parentFragmentManager.beginTransaction()
            .add(R.id.contentFrame, DeviceDetailFragment().apply { arguments = bundleOf("device" to data) })
            .addToBackStack(null)
            .commit()
    }
}
