package com.lanvirix.android.hiddencamera.ui.scan.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import be.jalrovan.onvif.OnvifDiscovery
import be.jalrovan.onvif.listeners.DiscoveryListener
import be.jalrovan.onvif.models.DiscoveryMode
import be.jalrovan.onvif.models.Device as OnvifDevice
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanEvent
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanParam
import com.lanvirix.android.hiddencamera.databinding.FragmentNetworkBinding
import com.lanvirix.android.hiddencamera.helper.BonjourHelper
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.helper.NetworkConnectionLiveData
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseFragmentPagerAdapter
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.scan.infrared.InfraredScanFragment
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.DebounceOnClickListener
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.canAccessLocationPermission
import com.lanvirix.android.hiddencamera.arch.extensions.gone
import com.lanvirix.android.hiddencamera.arch.extensions.invisible
import com.lanvirix.android.hiddencamera.arch.extensions.isLocationEnabled
import com.lanvirix.android.hiddencamera.arch.extensions.isWifiConnecting
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.extensions.visible

@AndroidEntryPoint
class NetworkFragment : BaseFragment(R.layout.fragment_network) {

    override val viewModel: NetworkViewModel by viewModels()
    val binding by viewBinding(FragmentNetworkBinding::bind)

    private val devices: ArrayList<Device> = arrayListOf()
    private var isIdentify = false
    private var isScan = false

    private val listReports: ArrayList<Report> = arrayListOf()
    private var isCancel = false
    private var lastTimeDeviceFound = 0L
    private var ssid = ""
    private var ipAddress = ""
    private var isRunning = false

    private val compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance() = NetworkFragment()
    }

    /**
     * Fixed 20 s scan window; ticks are ignored. Cancel sets isRunning false first, so a finish
     * that still fires after a cancel shows no results.
     */
    private val timer = object : CountDownTimer(20000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (isRunning) {
                showDevicesResult()
            }
        }
    }

    /**
     * With location and Wi-Fi both on, IP detection runs, and it starts the scan itself. Otherwise
     * the scan starts directly with the limit check skipped.
     */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (requireContext().isLocationEnabled() && requireContext().isWifiConnecting()) {
            detectCurrentIPAddress()
        } else {
            eventScanClicked(true)
        }
    }

    /**
     * Both outcomes restart the scan without the limit check. The non-OK path also disposes the
     * running browse first.
     */
    private val resultScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            devices.clear()
            eventScanClicked(true)
        } else {
            devices.clear()
            compositeDisposable.clear()
            eventScanClicked(true)
        }
    }

    /**
     * Runs for any result code, so SSID and IP are re-read after every return from Wi-Fi settings.
     */
    private val wifiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        detectCurrentIPAddress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The guide shows until the first tap on Scan clears this flag.
            if (viewModel.localRepository.sharedPreferences.getBoolean("KEY_FIRST_SHOW_NETWORK_SCAN_GUILD", true)) {
                grDesc.visible()
            } else {
                grDesc.invisible()
            }
            imgClose.onClickedWithAvoidRapidAction {
                btnScan.visible()
                btnStopScanning.invisible()
                recyclerViewPager.visible()
            }
            tvChangeWifi.onClickedWithAvoidRapidAction {
                eventChangeWifiClicked()
            }
            tvIdentify.onClickedWithAvoidRapidAction {
                onBackPressed()
            }
            btnScan.onClickedWithAvoidRapidAction {
                viewModel.localRepository.sharedPreferences.edit()
                    .putBoolean("KEY_FIRST_SHOW_NETWORK_SCAN_GUILD", false).apply()
                grDesc.gone()
                eventScanClicked(false)
            }
            tvViewResult.onClickedWithAvoidRapidAction {
                if (isIdentify) {
                    onBackPressed()
                } else {
                    registerNetworkBroadcast()
                }
            }
            btnStopScanning.setOnClickListener(
                DebounceOnClickListener(1000L) {
                    btnScan.visible()
                    btnStopScanning.invisible()
                    recyclerViewPager.visible()
                    eventCancelClicked()
                    imgRadar.pauseAnimation()
                }
            )

            btnConnectWifi.onClickedWithAvoidRapidAction {
                eventChangeWifiClicked()
            }

            btnInfraredScan.onClickedWithAvoidRapidAction {
                replace(InfraredScanFragment.newInstance())
            }
        }

        // Scans only if location permission is now granted. Otherwise the screen is closed.
        childFragmentManager.setFragmentResultListener("REQUEST_PERMISSION_DIALOG", viewLifecycleOwner) { requestKey, result ->
            when (requestKey) {
                "REQUEST_PERMISSION_DIALOG" -> {
                    if (canAccessLocationPermission(context)) {
                        eventScanClicked(true)
                    } else {
                        finish()
                    }
                }

                else -> {}
            }
        }

        // Request reports
        viewModel.getReports()
            .onSuccess {
                listReports.clear()
                listReports.addAll(it.reports)
                val adapter = BaseFragmentPagerAdapter(this@NetworkFragment)
                binding.recyclerViewPager.adapter = adapter
                adapter.submitList(listReports)
                // The page indicator appears only when there is more than one page to swipe.
                if (listReports.size > 1) {
                    binding.imgIndicator.visible()
                } else {
                    binding.imgIndicator.gone()
                }
            }
            .onError {
                Log.wtf("NetworkFragment", "requestReports: $it")
            }
            .launchIn(lifecycleScope)
    }

    fun eventChangeWifiClicked() {
        // Ignored while a scan runs, so the network is not changed under an active browse.
        if (!isRunning) {
            compositeDisposable.clear()
            val panelIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            wifiLauncher.launch(panelIntent)
        }
    }

    fun eventScanClicked(isCheckLimitScan: Boolean) {
        val vibrator = requireActivity().getSystemService(Vibrator::class.java)
        // Predefined effects need API 29, so older devices get no click vibration.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        }

        if(!isCheckLimitScan) {
            // If remote config or its networkScanLimit is missing, the limit is 0. Any counter
            // value then counts as used up, so every unchecked scan goes through the paywall
            // checks below.
            val networkScanLimit = remoteConfig?.read(ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java)?.networkScanLimit ?: 0
            // Free network scans are used up
            if (networkScanLimit <= viewModel.localRepository.sharedPreferences.getInt("KEY_LIMIT_SCAN_NETWORK", 0)) {
                val paywallManager = PaywallManager.getInstance()
                if (paywallManager == null || !paywallManager.isPurchased) {
                    if (CreditScanStatusLiveData.getInstance().creditScan <= 0) {
                        val isPlacementLimit = remoteConfig?.getPlacementConfig()?.placements?.limit == true
                        val isLimitDailyScanNetwork = remoteConfig?.getPaywallLimitConfig()?.limitDailyScanNetwork == true
                        if (isPlacementLimit && isLimitDailyScanNetwork) {
                            val limitCondition = PaywallLimitCondition.LIMIT_DAILY_SCAN_NETWORK.value
                            LimitScanDialogFragment.newInstance(limitCondition).showDialog(childFragmentManager)
                            return
                        }
                        // The dialog is shown only when both remote flags are set. Otherwise the
                        // scan still starts, and passing true skips this block so the recursion
                        // ends.
                        eventScanClicked(true)
                        return
                    }
                }
            }
        }

        isCancel = false
        isRunning = true
        // Every started scan lowers the credit by one, whichever path led here. That includes
        // purchased users and restarts with the check skipped.
        CreditScanStatusLiveData.getInstance().value = CreditScanStatusLiveData.getInstance().creditScan - 1

        devices.clear()
        binding.tvSuspiciousDevices.visible()
        binding.tvSuspiciousDevices.text = "0"
        binding.tvViewResult.invisible()
        binding.btnScan.invisible()
        binding.btnStopScanning.visible()
        binding.imgRadar.run {
            playAnimation()
        }

        binding.tvSuspiciousDevicesTitle.setTextColor(
            ContextCompat.getColorStateList(requireContext(), R.color.colorTextDefault)
        )
        viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_WIFI_SCAN_STARTED)
        binding.tvSuspiciousDevicesTitle.text = getString(R.string.unknown_devices_found)
        viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_WIFI_SCAN_IN_PROGRESS)

        // Find Camera IP-LAN nội bộ:
        val discovery = OnvifDiscovery()
        discovery.probe(DiscoveryMode.ONVIF, object : DiscoveryListener {
            override fun onDiscoveryStarted() {}

            override fun onDevicesFound(foundDevices: List<OnvifDevice>) {
                lastTimeDeviceFound = System.currentTimeMillis()
            }
        })

        timer.start()

        // Browses the DNS-SD service-type enumeration name in the local domain, so each emission
        // is one advertised service type. Results are observed on the main thread, which keeps
        // every change to devices on that thread.
        BonjourHelper.getInstance(requireContext())
            ?.rxDnssd
            ?.browse("_services._dns-sd._udp", "local.")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                // Emissions can still arrive after Stop until the subscription is disposed, so
                // they are dropped here.
                if (!isCancel) {
                    // Service type like _workstation._tcp.local.
                    val service = it.regType + "." + it.domain
                    val name = it.serviceName
                    val ip = (it.inet4Address ?: it.inet6Address)?.hostAddress
                    // A port of 0 is stored as null and means "unknown". The workstation match
                    // below treats a null port as matching any port.
                    val port = if (it.port == 0) {
                        null
                    } else {
                        it.port
                    }

                    // Records with the same name merge into one device when the ports agree or the
                    // stored port is unknown. The stored port is then overwritten with this
                    // record's port, which may be null.
                    if (service.contains("_workstation")) {
                        devices.firstOrNull { device ->
                            (device.hostname == name || device.name == name) &&
                                    (device.port == null || device.port == port) &&
                                    service.contains("tcp")
                        }?.let { device ->
                            device.port = port
                            device.tcpServices.add(service)
                        } ?: devices.add(
                            Device(
                                hostname = name,
                                name = name,
                                ip = ip,
                                port = port,
                                tcpServices = arrayListOf(service)
                            )
                        )
                    }

                    // HomeKit records merge by name only, so port does not affect the match.
                    if (service.contains("_homekit")) {
                        devices.firstOrNull { device ->
                            (device.hostname == name || device.name == name) &&
                                    service.contains("tcp")
                        }?.let { device ->
                            device.homeKitServices.add(service)
                        } ?: devices.add(
                            Device(
                                hostname = name,
                                name = name,
                                ip = ip,
                                port = port,
                                homeKitServices = arrayListOf(service)
                            )
                        )
                    }
                    lastTimeDeviceFound = System.currentTimeMillis()
                }
            }
            ?.subscribe {
                // Shows the count of all collected devices, not only cameras.
                binding.tvSuspiciousDevices.text = devices.size.toString()
            }
            ?.let { compositeDisposable.add(it) }

        // Count this network scan against the free limit
        val limitScanCount = viewModel.localRepository.sharedPreferences.getInt("KEY_LIMIT_SCAN_NETWORK", 0) + 1
        // Incremented on every started scan, including restarts with the check skipped. commit()
        // writes synchronously, so the next limit check reads the new count.
        viewModel.localRepository.sharedPreferences.edit()
            .putInt("KEY_LIMIT_SCAN_NETWORK", limitScanCount).commit()
    }

    private fun eventCancelClicked() {
        binding.imgRadar.pauseAnimation()
        isCancel = true
        isRunning = false
        timer.cancel()
        compositeDisposable.clear()
        binding.btnScan.visible()
        binding.btnStopScanning.invisible()
        // A finished result view is kept. The report pager reappears only if no result was shown
        // yet.
        if(binding.tvViewResult.isVisible) return
        binding.recyclerViewPager.visible()
    }

    /**
     * Refreshes SSID and IP, stops any browse, and starts a new scan with the limit check skipped.
     * It does not scan while a result view is visible.
     */
    fun detectCurrentIPAddress() {
        lifecycleScope.launch(exceptionHandler) {
            val wifiManager = requireActivity().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiSsid: String = wifiManager.connectionInfo.ssid
            val wifiInfo = wifiManager.dhcpInfo
            // dhcpInfo.ipAddress holds the first octet in its lowest byte, so it is written
            // little-endian. For example, 0x0501A8C0 becomes the bytes C0 A8 01 05, which is
            // 192.168.1.5.
            val wifiIPAddress: String = InetAddress.getByAddress(
                ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(
                    wifiInfo.ipAddress
                ).array()
            ).hostAddress
            // The SSID is stored and shown exactly as WifiManager returns it.
            this@NetworkFragment.ssid = wifiSsid
            ipAddress = wifiIPAddress
            devices.clear()
            compositeDisposable.clear()
            binding.tvSSID.text = wifiSsid
            binding.tvIPAddress.text = wifiIPAddress
            binding.btnScan.visible()
            binding.btnStopScanning.invisible()
            if(binding.tvViewResult.isVisible) return@launch
            binding.recyclerViewPager.visible()
            eventScanClicked(true)
        }
    }

    /**
     * Each connection change re-detects the IP, and that starts a new scan.
     */
    private fun registerNetworkBroadcast() {
        binding.tvIdentify.gone()
        NetworkConnectionLiveData(requireContext()).observe(viewLifecycleOwner) { connected ->
            if (connected) {
                binding.tvIdentify.isVisible = false
                detectCurrentIPAddress()
            } else {
                binding.tvIdentify.isVisible = true
            }
        }
    }

    internal fun showDevicesResult() {
        val vibrator = requireActivity().getSystemService(Vibrator::class.java)
        vibrator.vibrate(
            VibrationEffect.createOneShot(500,VibrationEffect.DEFAULT_AMPLITUDE))

        val network = Network(
            ssid = ssid,
            ipAddress = ipAddress,
            time = System.currentTimeMillis(),
            devices = devices
        )
        lifecycleScope.launch {
            viewModel.saveNetwork(network)
        }
        // The scan is stopped and the network saved before the view check. A timer that finishes
        // after the view is gone therefore still ends the scan.
        compositeDisposable.clear()
        isRunning = false
        timer.cancel()
        // The timer can finish after the view is destroyed. Binding must not be touched then.
        if (view == null) return
        val iterator = devices.iterator()
        val filteredList = mutableListOf<Device>()
        while (iterator.hasNext()) {
            val device = iterator.next()
            // Device type is stored as the DeviceType ordinal, so reordering that enum changes
            // which devices count as cameras.
            if (device.type == DeviceType.CAMERA.ordinal) {
                filteredList.add(device)
            }
        }

        viewModel.scanTrackingService.trackEvent(
            ScanEvent.SCAN_WIFI_SCAN_COMPLETED,
            mapOf(ScanParam.CAMERAS_FOUND to filteredList.size)
        )
        binding.imgRadar.run {
            pauseAnimation()
        }
        binding.grChangeWifi.visible()
        binding.grDesc.invisible()
        binding.btnScan.visible()
        binding.btnStopScanning.invisible()
        binding.tvViewResult.visible()
        binding.recyclerViewPager.gone()
        binding.btnScan.text = getString(R.string.scan_wifi_again)
        val router = devices.firstOrNull { device ->
            device.type == DeviceType.CAMERA.ordinal
        }
        // A camera was found: load the report for the current location
        if (router != null) {
            viewModel.getLocationDetailFromIP("https://geo.myip.link/")
                .onSuccess {
                    if (it.success == true) {
                        // A literal "null" country code from the lookup falls back to the
                        // "default" report.
                        val countryCode = if (it.countryCode?.lowercase() == "null") {
                            "default"
                        } else {
                            it.countryCode?.lowercase()
                        }

                        val report = listReports.firstOrNull { report ->
                            report.googleValue == countryCode
                        }

                        if (report != null) {
                            // The matched report is added at the front and also stays at its
                            // original position.
                            listReports.add(0, report)
                        }
                        val adapter = BaseFragmentPagerAdapter(this@NetworkFragment)
                        binding.recyclerViewPager.adapter = adapter
                        adapter.submitList(listReports)
                        if (listReports.size > 1) {
                            binding.imgIndicator.visible()
                        } else {
                            binding.imgIndicator.gone()
                        }
                    }
                }
                .onError {
                    Log.wtf("NetworkFragment", "getLocationDetailFromIP: $it")
                }
                .launchIn(lifecycleScope)
        }
        var accNumber = 0
        devices.forEach { device ->
            if (device.type == DeviceType.CAMERA.ordinal) {
                accNumber += 1
            }
        }
        if (accNumber > 0) {
            binding.tvSuspiciousDevices.isVisible = true
            binding.tvSuspiciousDevices.text = String.format(
                Locale.getDefault(), accNumber.toString())
            binding.tvSuspiciousDevicesTitle.setTextColor(
                ContextCompat.getColorStateList(requireContext(), R.color.colorRed)
            )
            binding.tvSuspiciousDevicesTitle.text = getString(R.string.camera_found)
        } else {
            binding.tvSuspiciousDevices.isVisible = false
            binding.tvSuspiciousDevicesTitle.setTextColor(
                ContextCompat.getColorStateList(requireContext(), R.color.colorGreenLight)
            )
            binding.tvSuspiciousDevicesTitle.text = getString(R.string.no_spy_camera_is_found)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer belongs to the fragment, not the view, so it is cancelled here to keep
        // onFinish from running afterwards.
        timer.cancel()
    }
}
