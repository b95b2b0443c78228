package com.lanvirix.android.hiddencamera.ui.scan

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.local.createNetwork
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.ui.history.HistoryActivity
import com.lanvirix.android.hiddencamera.ui.history.HistoryFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Test
    fun aScanOlderThanAWeekIsDeletedAndARecentOneOpensAgain() {
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        val repository = history.viewModel.localRepository
        // 86_400_000 ms in a day.
        val day = 24 * 60 * 60 * 1000L
        runBlocking {
            // Eight days old, past the one-week cutoff; the second network is stamped now.
            repository.createNetwork(Network(ssid = "Hotel", ipAddress = "10.0.0.2", time = System.currentTimeMillis() - 8 * day, devices = emptyList()))
            repository.createNetwork(Network(ssid = "Home", ipAddress = "192.168.1.5", time = System.currentTimeMillis(), devices = listOf(Device("Camera", "192.168.1.20", null, 0))))
        }
        // Deletion runs off the main thread. The wait ends only when Hotel is gone and Home is
        // kept.
        waitFor { runBlocking { repository.dao.getAllNetworks().first() }.map { it.ssid } == listOf("Home") }

        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerViewHistory)
        // Without a layout pass the list has no children for getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.btnMoreDetail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ScanNetworkActivity::class.java.name, opened.component!!.className)
        // The detail screen is opened with the network's ssid under "name_wifi".
        assertEquals("Home", opened.getStringExtra("name_wifi"))
    }
}
