package com.lanvirix.android.hiddencamera.ui.scan.network

import be.jalrovan.onvif.models.UPnPDevice
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.helper.DeviceType

internal suspend fun NetworkFragment.addDiscoveredDevices(listDevice: ArrayList<*>) {
    // An empty list adds nothing.
    if (listDevice.size == 0) return
    listDevice.forEach {
        // Every entry must be a UPnPDevice, and any other type throws here.
        val host = (it as UPnPDevice).host.let { host ->
            when {
                host.startsWith("http://") -> host.replace("http://", "")
                host.startsWith("https://") -> host.replace("https://", "")
                else -> host
            }
        }
        // Each host is added as a camera with a fixed placeholder name, and repeated hosts
        // are added again.
        devices.add(
            Device(
                deviceName = "Camera",
                ipAddress = host,
                type = DeviceType.CAMERA.ordinal
            )
        )
    }
}
