package com.lanvirix.android.hiddencamera.helper

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Device

/**
 * Kind of a device found on the network. Device.type stores the ordinal (also in saved history),
 * so the order must not change.
 */
enum class DeviceType {
    CAMERA,
    OTHER
}

/**
 * Icon for the device's type; an unknown or missing type shows as a suspicious device.
 */
fun Device.toIconResource(): Int = when (type) {
    // Compared against the Int ordinal because Device.type holds an Int, not the enum.
    DeviceType.CAMERA.ordinal -> R.drawable.ic_focus_camera
    else -> R.drawable.ic_device_suspicious
}
