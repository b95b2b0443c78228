package com.lanvirix.android.hiddencamera.ui.scan

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BluetoothScanTest {
    @Test
    fun aDeviceAdvertisingTwiceIsListedOnceWithItsDistance() {
        val app = RuntimeEnvironment.getApplication()
        // Grants both the newer scan/connect permissions and the legacy one, so the scan starts
        // whichever SDK the runner uses.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val bluetooth = openScanTab(1).child<BluetoothFragment>()

        bluetooth.requireView().findViewById<View>(R.id.btnScanBluetooth).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click registered no scan callback or more than one.
        val callback: ScanCallback = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        // The same address reported twice must collapse to one list row.
        repeat(2) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -79, 0L))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }

        val list = bluetooth.requireView().findViewById<RecyclerView>(R.id.recyclerviewDevice)
        assertEquals(1, list.adapter!!.itemCount)
        // Rows exist only after measure and layout; a fixed 1000x2000 layout makes the first child
        // available. 10^0.5 is 3.162..., shown to two decimals.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // -79 dBm is 10 dB under the one-metre strength: 10^(10/20) m.
        assertEquals("3.16m", list.getChildAt(0).findViewById<TextView>(R.id.tvDistance).text.toString())
    }
}
