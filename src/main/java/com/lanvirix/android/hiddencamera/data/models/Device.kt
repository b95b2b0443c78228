/*
 * Holds optional device details that can be serialized with kotlinx.serialization or passed
 * through an Android Parcel. writeToParcel and CREATOR must use the same field order: deviceName,
 * ipAddress, hostName, type, title.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    var deviceName: String? = null,
    var ipAddress: String? = null,
    var hostName: String? = null,
    var type: Int? = null,
    var title: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(ipAddress)
        dest.writeString(hostName)
        // A nullable type is written as a 0 marker, or a 1 marker followed by the value
        val type = type
        // If type is 3, the parcel holds 1 and then 3. If type is null, it holds only 0.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device {
                // Fields are read in write order, and a second int is read for type only after a
                // nonzero marker.
                return Device(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}
