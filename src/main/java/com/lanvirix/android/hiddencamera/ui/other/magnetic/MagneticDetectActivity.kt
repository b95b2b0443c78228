/*
 * Shows live magnetic field strength from the default magnetometer and wires the screen's back,
 * close, process and ad views. initViews finds the sensor and sets the 0–1000 scale and guide
 * visibility. onResume registers this activity as listener and gets the vibrator, and onStop
 * unregisters it and cancels vibration. Each event becomes one magnitude, which reaches the gauge
 * only while vibrateEnabled is true.
 */
package com.lanvirix.android.hiddencamera.ui.other.magnetic

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.widget.FrameLayout
import androidx.activity.viewModels
import b6.BackClickAction
import b6.CloseClickAction
import b6.ProcessClickAction
import com.google.android.gms.internal.ads.nq0
import dagger.hilt.android.AndroidEntryPoint
import i5.MagneticDetectBinding
import m6.ScanType
import x4.click
import x4.hide
import x4.show
import kotlin.math.sqrt

@AndroidEntryPoint
class MagneticDetectActivity : Hilt_MagneticDetectActivity(), SensorEventListener {

    val vm: MagneticDetectViewModel by viewModels()
    val binding: MagneticDetectBinding by nq0.b(this, MagneticDetectBinding::inflate)
    lateinit var sensorManager: SensorManager
    lateinit var vibrator: Vibrator
    var sensor: Sensor? = null
    /**
     * Gates both the looping vibration in onResume and the gauge updates in onSensorChanged.
     */
    var vibrateEnabled = false
    var isEnabled: Boolean = true

    override fun getAdContainer(): FrameLayout {
        return binding.viewAds
    }

    override fun initViews() {
        setupScreen()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Stays null on a device without a magnetometer, so onResume registers nothing and the
        // gauge never moves.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        with(binding) {
            tvStart.text = "0"
            tvEnd.text = "1000"
            tvCurrentProgress.text = "0"

            // A missing key defaults to true, so the guide shows until the preference is stored as
            // false.
            if (vm.repository.preferences.getBoolean("KEY_FIRST_SHOW_MAGNETIC_GUILD", true)) {
                groupGuild.show()
            } else {
                groupGuild.hide()
            }
        }
        with(binding) {
            val backClickAction = BackClickAction(this@MagneticDetectActivity)
            imgBack.click(backClickAction)
            val processClickAction = ProcessClickAction(this@MagneticDetectActivity)
            bindFeatureButton(btnProcess, "Magnetic Detect", true, processClickAction)
            val closeClickAction = CloseClickAction(this@MagneticDetectActivity, binding)
            imgClose.click(closeClickAction)
        }
        analyticsTracker()?.trackScreen(ScanType.MAGNETIC.value)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        sensor?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // onStop's cancel() relies on this lateinit having been set here first.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (vibrateEnabled) {
            // Repeat index 0 loops the pattern from its start until cancel() in onStop.
            vibrator.vibrate(longArrayOf(0, 1, 0), 0)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event gives 0 on every axis; readings of 30, 40 and 0 give sqrt(900+1600)=50.
        val x = event?.values?.get(0) ?: 0f
        val y = event?.values?.get(1) ?: 0f
        val z = event?.values?.get(2) ?: 0f
        // Total field strength from the three axis readings
        val magnitude = sqrt(x * x + y * y + z * z)
        with(binding) {
            if (vibrateEnabled) {
                customView.progressValue = magnitude
                // Replaced on every event; toInt truncates the reported value, so 49.9 shows as
                // 49.
                customView.onUpdateProgress = {
                    tvCurrentProgress.text = it.toInt().toString()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        sensorManager.unregisterListener(this)
        vibrator.cancel()
    }
}
