package com.lanvirix.android.hiddencamera.data.database

import androidx.room.TypeConverter
import com.lanvirix.android.hiddencamera.data.models.Device
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores Network.devices in the devices TEXT column as a JSON array.
 */
class NetworkConverters {
    @TypeConverter
    fun fromDevices(devices: List<Device>): String = Json.encodeToString(devices)

    @TypeConverter
    fun toDevices(value: String): List<Device> = Json.decodeFromString(value)
}
