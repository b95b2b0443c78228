package com.lanvirix.android.hiddencamera.data.local

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.lanvirix.android.hiddencamera.data.database.AppDatabase
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.models.Network
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the history store needs no app start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanHistoryTest {
    @Test
    fun savedScansListNewestFirstAndDeletedOneIsGone() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A database file, not an in-memory one, so the stored device list goes through the real
        // converters and storage.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "hidden_camera").build()
        val repository = LocalRepository(
            context.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", Context.MODE_PRIVATE),
            database.absDao()
        )
        // The second device has no host name, so a null field must also survive storage.
        val devices = listOf(Device("Camera", "192.168.1.20", "cam.local", 0), Device("Phone", "192.168.1.30", null, 1))
        repository.createNetwork(Network(ssid = "Home", ipAddress = "192.168.1.1", time = 1_000L, devices = devices))
        repository.createNetwork(Network(ssid = "Hotel", ipAddress = "10.0.0.1", time = 2_000L, devices = emptyList()))

        val history = repository.dao.getAllNetworks().first()
        // Hotel, saved at time 2,000, comes before Home, saved at 1,000: newest first.
        assertEquals(listOf("Hotel", "Home"), history.map { it.ssid })
        // The device list is read back equal to what was saved.
        assertEquals(devices, history[1].devices)

        // Deletes by the entity as read back, so the stored row must match it.
        repository.dao.deleteNetwork(history[0])
        assertEquals(listOf("Home"), repository.dao.getAllNetworks().first().map { it.ssid })
        database.close()
    }
}
