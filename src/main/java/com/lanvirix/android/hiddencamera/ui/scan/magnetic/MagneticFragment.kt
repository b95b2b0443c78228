/*
 * Runs a magnetometer scan: the user toggles detection with one button, and while it is on, each
 * sensor event's field magnitude drives a progress view, a text readout and a vibration that grows
 * stronger above a threshold. The sensor listener is registered in onResume and removed in onStop.
 * The click handler chooses between a reward-ad path, a free-limit check and a limit dialog before
 * calling the shared toggle method. The flags isDetecting, isTracked and maxMagneticValue are
 * shared between the toggle and the sensor callback, and analytics go through the view model.
 */
package com.lanvirix.android.hiddencamera.ui.scan.magnetic

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanPlacement
import com.lanvirix.android.hiddencamera.databinding.FragmentMagneticBinding
import com.lanvirix.android.hiddencamera.ui.ads.RewardAds
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.utils.rate.RateUtils
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.sqrt
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

@AndroidEntryPoint
class MagneticFragment : Hilt_OTPFragment(25), SensorEventListener {
    private val binding: FragmentMagneticBinding by viewBinding(FragmentMagneticBinding::bind)
    private val magneticViewModel: MagneticViewModel by viewModels()
    /**
     * The base class reads this to get the fragment's view model, which is the same instance as
     * magneticViewModel.
     */
    override val viewModel: BaseViewModel
        get() = magneticViewModel

    internal var isDetecting = false
    /**
     * Ensures the field-detected event is sent at most once per scan; the stop branch clears it.
     */
    private var isTracked = false
    /**
     * Only raised in onSensorChanged and never reset, so it keeps the highest magnitude seen in
     * any scan since the fragment was created.
     */
    private var maxMagneticValue = 0f

    private lateinit var sensorManager: SensorManager
    /**
     * Holds the magnetic field sensor found in onViewCreated; stays null on devices without one,
     * and then no readings arrive.
     */
    private var proximity: Sensor? = null
    private lateinit var vibrator: Vibrator


    internal fun handleProcessMagneticDetect() {
        // Every call flips the state, so one method handles both starting and stopping.
        isDetecting = !isDetecting
        if (isDetecting) {
            magneticViewModel.trackMagneticScanStarted(ScanPlacement.HOME.value)
            // Each start lowers the shared credit count by one; the click handler reads that count
            // to decide whether a limit applies.
            CreditScanStatusLiveData.getInstance().value = CreditScanStatusLiveData.getInstance().creditScan - 1
            RateUtils.showRatingDefault(requireActivity(), lifecycleScope)
            binding.btnProcess.apply {
                backgroundTintList = context.getColorStateList(R.color.colorGrayLight)
                text = getString(R.string.stop)
                setTextColor(requireContext().getColor(R.color.colorPrimary))
            }
            magneticViewModel.trackMagneticScanInProgress(ScanPlacement.HOME.value)

        } else {
            binding.btnProcess.apply {
                backgroundTintList = context.getColorStateList(R.color.colorPrimary)
                text = getString(R.string.start)
                setTextColor(requireContext().getColor(R.color.colorWhite))
            }
            // Stops any vibration left running, since the sensor callback no longer runs its
            // cancel branch once isDetecting is false.
            vibrator.cancel()
            binding.customView.apply {
                setProgressValue(0f)
            }
            binding.tvCurrentProgress.text = "0"
            isTracked = false

            magneticViewModel.trackMagneticScanStopped(
                maxMagneticValue.toString(), ScanPlacement.HOME.value
            )
        }
    }

    companion object {
        fun newInstance() = MagneticFragment()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Registration only happens when the sensor exists; onStop unregisters it.
        proximity?.also { rotationVectorSensor ->
            sensorManager.registerListener(
                this, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // The vibrator is assigned here, and the sensor callback and toggle method depend on this
        // having run first.
        vibrator = requireActivity().getSystemService(Vibrator::class.java)
        if (isDetecting) {
            // With a repeat index of 0, the waveform repeats until it is cancelled, so a scan that
            // resumes keeps buzzing until the next sensor event either replaces it or cancels it.
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1, 0), 0))
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.values == null) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // The magnetometer reports microtesla on three axes, so this gives the total field
        // strength regardless of how the phone is held.
        val magnitude = sqrt(x * x + y * y + z * z)
        if (isDetecting) {
            binding.customView.apply {
                setProgressValue(magnitude)
                // The callback is set again on every event, and the readout shows whatever value
                // the view passes back.
                onUpdateProgress = {
                    binding.tvCurrentProgress.text = "$it"
                }
            }
            if (magnitude > maxMagneticValue) {
                maxMagneticValue = magnitude
            }
            if (magnitude >= 160f) {
                if (!isTracked) {
                    isTracked = true
                    magneticViewModel.trackMagneticFieldDetected(ScanPlacement.HOME.value, maxMagneticValue.toString())
                }
                // Duration is twice the excess over 160, capped at 40 excess: 180 gives 40 ms, 250
                // gives 80 ms, and exactly 160 gives 0, which is raised to 1 ms below.
                val durationMs = (2 * (magnitude.coerceIn(160f, 200f) - 160)).toLong()
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        if (durationMs < 1) 1 else durationMs, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.cancel()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // The catch also absorbs the error if the lateinit vibrator has not been assigned yet.
            sensorManager.unregisterListener(this)
            vibrator.cancel()
        } catch (ex: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sensorManager = (requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        proximity = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        binding.apply {
            tvStart.text = "0"
            tvEnd.text = "200"
            tvCurrentProgress.text = "0"
            btnProcess.onClickedWithAvoidRapidAction {

                // adType is read only while a scan is running, so the reward-ad path applies only
                // to stopping.
                val adType =
                    if (binding.btnProcess.text == getString(R.string.stop)) RemoteConfigManager.getInstance()?.adFlow?.adFlow else null
                // This path skips the limit check and the counter increment; the toggle runs only
                // after the ad closes.
                if (adType == 1) {
                    RewardAds.getInstance(requireActivity())?.showAdIfAvailable(requireActivity()) {
                        // The scan toggles once the ad closes.
                        handleProcessMagneticDetect()
                    }
                } else {
                    val vibrator = requireActivity().getSystemService(Vibrator::class.java)
                    // Predefined effects need API 29, so older devices get no click feedback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(
                            VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                        )
                    }
                    // Free scans used up and no purchase or credit left
                    if ((remoteConfig?.read(
                            ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java
                        )?.magneticScanLimit ?: 0) <= magneticViewModel.getLimitScanMagnitude() && (PaywallManager.getInstance()?.isPurchased != true && CreditScanStatusLiveData.getInstance().creditScan <= 0)) {
                        // Reached when the used count has reached the remote limit (0 if unset),
                        // for example limit 3 and used 3, and there is no purchase and no credit
                        // left. The dialog is shown only if both remote flags are true; otherwise
                        // the scan still toggles.
                        if (remoteConfig?.getPlacementConfig()?.placements?.limit != true || remoteConfig?.getPaywallLimitConfig()?.limitDailyScanMagnetic != true) {
                            // The counter rises on stop clicks as well as start clicks, because
                            // this handler runs for both.
                            magneticViewModel.setLimitScanMagnitude(magneticViewModel.getLimitScanMagnitude() + 1)
                            handleProcessMagneticDetect()
                        } else {
                            PaywallLimitCondition.LIMIT_DAILY_SCAN_MAGNETIC.value.let { condition ->
                                LimitScanDialogFragment().apply {
                                    arguments = Bundle().apply {
                                        // The dialog reads the condition under this key.
                                        putString("Limit_condition", condition)
                                    }
                                }.showDialog(childFragmentManager)
                            }
                        }
                    } else {
                        handleProcessMagneticDetect()
                        magneticViewModel.setLimitScanMagnitude(magneticViewModel.getLimitScanMagnitude() + 1)
                    }
                }
            }
        }

    }


}
