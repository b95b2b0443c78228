package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcel
import android.os.Parcelable

data class DeviceBluetooth(
    val name: String,
    var distance: Double,
    val address: String,
    val icon: Int? = null
) : Parcelable {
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
            // Throws if name or address came back null from the parcel.
            return DeviceBluetooth(name!!, distance, address!!, icon)
        }

        override fun newArray(size: Int): Array<DeviceBluetooth?> = arrayOfNulls(size)
    }
}
