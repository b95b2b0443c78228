package com.lanvirix.android.hiddencamera.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved Wi-Fi scan (a row of tb_network); id 0 lets the database assign the next id, and
 * devices are kept as JSON text through NetworkConverters.
 */
@Entity(tableName = "tb_network")
data class Network(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val ssid: String,
    @ColumnInfo(name = "ip_address")
    val ipAddress: String,
    val time: Long,
    val devices: List<Device>
)
