package com.lanvirix.android.hiddencamera.ui.scan

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MagneticScanTest {
    @Test
    fun fieldsFromTheThresholdUpVibrateAndWeakerOnesDoNot() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(SensorManager::class.java)
        // Added before the scan tab opens, so the fragment finds a magnetic sensor when it
        // registers.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(sensor)
        val magnetic = openScanTab(2).child<MagneticFragment>()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))

        magnetic.requireView().findViewById<View>(R.id.btnProcess).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reading is the vector magnitude with z at 0, e.g. sqrt(120² + 90²) = 150.
        fun field(x: Float, y: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, 0f)).build()
        )

        // Below the threshold, so no vibration.
        field(120f, 90f) // 150 µT
        assertFalse(vibrator.isVibrating)
        field(160f, 120f) // 200 µT: the longest pulse, 2 * (200 - 160) ms
        assertTrue(vibrator.isVibrating)
        assertEquals(80L, vibrator.milliseconds)
        // The gauge animates to the reading and shows it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("200", magnetic.requireView().findViewById<android.widget.TextView>(R.id.tvCurrentProgress).text.toString())
    }
}
