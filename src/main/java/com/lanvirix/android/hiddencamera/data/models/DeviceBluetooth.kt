package com.lanvirix.android.hiddencamera.data.models

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.pow

/**
 * Distance in metres estimated from a signal strength: -69 dBm is taken as the strength at one
 * metre, with free-space loss (exponent 2), so -89 dBm gives 10 m.
 */
fun rssiToDistance(rssi: Int): Double = 10.0.pow((-69 - rssi) / 20.0)

data class DeviceBluetooth(
    val name: String,
    var distance: Double,
    val address: String,
    val icon: Int? = null,
    val rssi: Int = 0,
    val bluetoothDevice: BluetoothDevice? = null,
    val createdAt: Long = 0L
) : Parcelable {

    /** A device seen by the scan; its distance comes from the signal strength. */
    constructor(name: String, address: String, rssi: Int, bluetoothDevice: BluetoothDevice?, createdAt: Long) :
        this(name, rssiToDistance(rssi), address, null, rssi, bluetoothDevice, createdAt)

    /** The address the locator screen matches scan results against. */
    val identifier: String get() = address

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeDouble(distance)
            writeString(address)

            // The icon is written as a presence flag followed by the value, so null survives the
            // trip; createFromParcel must read this same flag-then-value order.
            when (icon) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(icon)
                }
            }
            writeInt(rssi)
            writeParcelable(bluetoothDevice, flags)
            writeLong(createdAt)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceBluetooth> {
        /**
         * Fields are read back in the exact order writeToParcel wrote them; reordering either side
         * corrupts every later field.
         */
        override fun createFromParcel(source: Parcel): DeviceBluetooth {
            val name = source.readString()
            val distance = source.readDouble()
            val address = source.readString()
            var icon: Int? = null
            if (source.readInt() != 0) icon = source.readInt()
            val rssi = source.readInt()
            @Suppress("DEPRECATION")
            val bluetoothDevice = source.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            // Throws if name or address came back null from the parcel.
            return DeviceBluetooth(name!!, distance, address!!, icon, rssi, bluetoothDevice, source.readLong())
        }

        override fun newArray(size: Int): Array<DeviceBluetooth?> = arrayOfNulls(size)
    }
}
