/*
 * Runs the Wi-Fi scan screen that looks for network cameras and gates each scan behind a free-scan
 * count, scan credits and a purchase check. A scan starts in eventScanClicked, which starts a
 * radar animation, an ONVIF probe, a Bonjour browse and the scan timer. ONVIF results are merged
 * into devices on the main thread while isRunning holds. A scan ends through showDevicesResult,
 * which saves the network, counts cameras and updates the views, or through eventCancelClicked.
 * Both paths clear isRunning, cancel the timer and clear compositeDisposable, so late results and
 * callbacks are ignored.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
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
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragmentTimer
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.news.report.community.ReportSpyActivity
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.gone
import com.lanvirix.android.hiddencamera.arch.extensions.invisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.extensions.visible

/**
 * Hilt entry point, so viewModel and the injected members of the base class are ready before
 * onViewCreated runs.
 */
@AndroidEntryPoint
class NetworkFragment : Hilt_OTPFragment(26) {

    override val viewModel: NetworkViewModel by viewModels()
    val binding by viewBinding(FragmentNetworkBinding::bind)

    /**
     * Devices found in the current scan; emptied at each scan start and read by showDevicesResult
     * to build the saved Network and the camera count.
     */
    internal val devices: ArrayList<Device> = arrayListOf()
    internal var isIdentify = false
    internal var isScan = false

    internal val listReports: ArrayList<Report> = arrayListOf()
    private var isCancel = false
    /**
     * Time of the last ONVIF answer, used by the scan timer to decide whether to end early.
     */
    internal var lastTimeDeviceFound = 0L
    internal var ssid = ""
    internal var ipAddress = ""
    /**
     * True from scan start until cancel or result; it blocks the Wi-Fi change and drops discovery
     * results that arrive after the scan has stopped.
     */
    internal var isRunning = false

    /**
     * Holds the Bonjour browse subscription; clear() disposes it but leaves the container usable,
     * so the next scan can add to it again.
     */
    internal val compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance() = NetworkFragment()
    }

    /**
     * 20 s scan window; it ends early once devices are known and none was found for 5 s.
     */
    private val timer = OTPFragmentTimer(this)

    /** Location permission request (fine and coarse); the answer is handled by NetworkFragmentLambda0 branch 0. */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), NetworkFragmentLambda0(this, 0)::onActivityResult)

    /** The result screen; "is_scan_again" scans again, anything else with OK changes the Wi-Fi. */
    internal val resultScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NetworkFragmentLambda0(this, 3)::onActivityResult)

    /** Back from Wi-Fi settings: the views are reset when Wi-Fi is the active network. */
    internal val wifiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NetworkFragmentLambda0(this, 1)::onActivityResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A missing key counts as true, so the guide group stays shown until this flag is
            // stored as false.
            if (viewModel.localRepository.sharedPreferences.getBoolean("KEY_FIRST_SHOW_NETWORK_SCAN_GUILD", true)) {
                grDesc.visible()
            } else {
                grDesc.invisible()
            }
            // Closing the guide restores the idle layout but does not stop a running scan.
            imgClose.onClickedWithAvoidRapidAction {
                btnScan.visible()
                btnStopScanning.invisible()
                recyclerViewPager.visible()
            }
            tvChangeWifi.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 0))
            tvIdentify.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 5))
            // Unlike the other buttons, the scan handler also gets the binding.
            btnScan.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda6(this@NetworkFragment, this))
            tvViewResult.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 6))
            btnStopScanning.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 7))
            btnConnectWifi.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 0))
            btnInfraredScan.onClickedWithAvoidRapidAction(action = NetworkFragmentLambda4(this@NetworkFragment, 1))
        }

        // The limit dialog and the location dialog both lead back here once closed.
        childFragmentManager.setFragmentResultListener("limit_scan_dialog", viewLifecycleOwner, NetworkFragmentLambda0(this, 2))
        childFragmentManager.setFragmentResultListener("REQUEST_PERMISSION_DIALOG", viewLifecycleOwner, NetworkFragmentLambda0(this, 2))

        // Request reports
        viewModel.getReports()
            .onSuccess { requestReportsSuccess(it) }
            .onError { handleRequestReportsError(it) }
            .launchIn(lifecycleScope)
    }

    internal fun eventViewClicked(position: Int) {
        requireActivity().openActivity(ReportSpyActivity::class.java) {
            // An out-of-range position gives a null id, and the report screen still opens.
            putString("EXTRA_REPORT_ID", listReports.getOrNull(position)?.id)
        }
    }

    /**
     * Does nothing during a scan; otherwise it drops the Bonjour subscription and opens the system
     * Wi-Fi settings, whose return is handled by wifiLauncher.
     */
    internal fun eventChangeWifiClicked() {
        if (!isRunning) {
            compositeDisposable.clear()
            val panelIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            wifiLauncher.launch(panelIntent)
        }
    }

    /**
     * With isCheckLimitScan false, the free-scan count is checked first; true skips all limit
     * checks and starts the scan at once.
     */
    internal fun eventScanClicked(isCheckLimitScan: Boolean) {
        val vibrator = requireActivity().getSystemService(Vibrator::class.java)
        // Predefined vibration effects exist only from Android Q, so older devices start without
        // the click.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        }

        if(!isCheckLimitScan) {
            // Without remote config or its free limit, the limit is 0, so 0 <= stored count always
            // holds and every scan goes through the paywall checks.
            val networkScanLimit = remoteConfig?.read(ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java)?.networkScanLimit ?: 0
            // Free network scans are used up
            if (networkScanLimit <= viewModel.localRepository.sharedPreferences.getInt("KEY_LIMIT_SCAN_NETWORK", 0)) {
                val paywallManager = PaywallManager.getInstance()
                // A purchase, or a credit above zero, lets the scan proceed even after the free
                // scans are used up.
                if (paywallManager == null || !paywallManager.isPurchased) {
                    if (CreditScanStatusLiveData.getInstance().creditScan <= 0) {
                        val isPlacementLimit = remoteConfig?.getPlacementConfig()?.placements?.limit == true
                        val isLimitDailyScanNetwork = remoteConfig?.getPaywallLimitConfig()?.limitDailyScanNetwork == true
                        // Both remote flags must be true, and a null flag counts as false; only
                        // then is the limit dialog shown in place of a scan.
                        if (isPlacementLimit && isLimitDailyScanNetwork) {
                            val limitCondition = PaywallLimitCondition.LIMIT_DAILY_SCAN_NETWORK.value
                            LimitScanDialogFragment.newInstance(limitCondition).showDialog(childFragmentManager)
                            return
                        }
                        // Otherwise the scan starts anyway, re-entering with the limit checks
                        // skipped.
                        eventScanClicked(true)
                        return
                    }
                }
            }
        }

        isCancel = false
        isRunning = true
        // Runs for every scan that starts, whichever path led here, setting the credit value to
        // one below the current credit count.
        CreditScanStatusLiveData.getInstance().value = CreditScanStatusLiveData.getInstance().creditScan - 1

        // Old results are dropped before the probe starts, so the count begins at "0".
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
        viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_WIFI_SCAN_STARTED, emptyMap())
        binding.tvSuspiciousDevicesTitle.text = getString(R.string.unknown_devices_found)
        viewModel.scanTrackingService.trackEvent(ScanEvent.SCAN_WIFI_SCAN_IN_PROGRESS, emptyMap())

        // Find Camera IP-LAN nội bộ:
        val discovery = OnvifDiscovery()
        // The listener is anonymous and kept by no field; only isRunning stops its results from
        // counting after the scan ends.
        discovery.probe(DiscoveryMode.ONVIF, object : DiscoveryListener {
            override fun onDiscoveryStarted() {}

            override fun onDevicesFound(foundDevices: List<OnvifDevice>) {
                lastTimeDeviceFound = System.currentTimeMillis()
                // The probe answers on its own thread; devices is only changed on the main thread.
                lifecycleScope.launch {
                    // The found list is copied first, and isRunning is re-checked when the
                    // coroutine runs, since the scan may have ended in between.
                    if (isRunning) addDiscoveredDevices(ArrayList(foundDevices))
                }
            }
        })

        timer.start()

        // Browses the DNS-SD service-type enumeration name in the local domain, which lists the
        // service types advertised on the link; answers come on the main thread and errors are
        // only logged.
        BonjourHelper.getInstance(requireContext())
            ?.rxDnssd
            ?.browse("_services._dns-sd._udp", "local.")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(NetworkFragmentLambda0(this, 2)) {
                Log.wtf("NetworkFragment", "browse: $it")
            }
            ?.let { compositeDisposable.add(it) }

        // Count this network scan against the free limit
        val limitScanCount = viewModel.localRepository.sharedPreferences.getInt("KEY_LIMIT_SCAN_NETWORK", 0) + 1
        // commit() writes synchronously, so the raised count is already stored when the next scan
        // reads it.
        viewModel.localRepository.sharedPreferences.edit()
            .putInt("KEY_LIMIT_SCAN_NETWORK", limitScanCount).commit()
    }

    internal fun eventCancelClicked() {
        binding.imgRadar.pauseAnimation()
        isCancel = true
        isRunning = false
        timer.cancel()
        compositeDisposable.clear()
        binding.btnScan.visible()
        binding.btnStopScanning.invisible()
        // After a finished scan the result view stays, and the pager hidden by showDevicesResult
        // stays hidden.
        if(binding.tvViewResult.isVisible) return
        binding.recyclerViewPager.visible()
    }

    /**
     * Each connection change shows the connected or unconnected views (NetworkFragmentLambda4
     * branch 2); a connection re-reads SSID and IP.
     */
    internal fun registerNetworkBroadcast() {
        // Needs the view lifecycle, so it may only be called while the fragment has a view.
        NetworkConnectionLiveData(requireContext()).observe(viewLifecycleOwner) { connected ->
            NetworkFragmentLambda4(this, 2)(connected)
        }
    }

    /**
     * Called when a scan finishes; saving, clearing subscriptions and stopping the timer happen
     * before the view check, so they still happen after the view is gone.
     */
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
            saveNetworkResult(network)
        }
        compositeDisposable.clear()
        isRunning = false
        timer.cancel()
        if (view == null) return
        val iterator = devices.iterator()
        val filteredList = mutableListOf<Device>()
        while (iterator.hasNext()) {
            val device = iterator.next()
            // Only devices whose type equals the CAMERA ordinal count as cameras.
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
        // Only the first camera matters here: one or many cameras lead to a single location
        // lookup.
        val router = devices.firstOrNull { device ->
            device.type == DeviceType.CAMERA.ordinal
        }
        // A camera was found: report it for the current location
        if (router != null) {
            viewModel.getLocationDetailFromIP()
                .onSuccess {
                    // A null success counts as failure, and nothing is reported.
                    if (it.success == true) {
                        autoReportLocation(it)
                    }
                }
                .onError {
                    Log.wtf("NetworkFragment", "getLocationDetailFromIP: $it")
                }
                .launchIn(lifecycleScope)
        }
        // Counted the same way as filteredList, so this matches the tracked camera count.
        var accNumber = 0
        devices.forEach { device ->
            if (device.type == DeviceType.CAMERA.ordinal) {
                accNumber += 1
            }
        }
        // Example: four devices with one camera shows "1" under a red camera-found title; zero
        // cameras hide the number and show the green no-camera title.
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

    /**
     * The timer and subscriptions may still be live if the fragment is destroyed during a scan, so
     * they are stopped here as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        compositeDisposable.clear()
    }
}
