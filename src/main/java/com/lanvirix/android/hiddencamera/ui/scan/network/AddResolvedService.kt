package com.lanvirix.android.hiddencamera.ui.scan.network

import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.rx2dnssd.BonjourService

/** DNS-SD service types that carry a camera's video stream. */
private val cameraServiceTypes = listOf("_rtsp.", "_onvif.", "_axis-video.", "_camera.")

/**
 * Turns one resolved DNS-SD service into a device of the scan: a camera when its service type
 * streams video, otherwise OTHER. A service already listed (same name and host) only gets its
 * address filled in, so address answers arriving one by one add no second row.
 */
internal fun NetworkFragment.addResolvedService(service: BonjourService) {
    // A service with no resolved address is dropped. An IPv4 address is preferred over IPv6.
    val ip = (service.inet4Address ?: service.inet6Address)?.hostAddress ?: return
    // The trailing dot makes "_rtsp._tcp" match while a longer name such as "_rtspx" does not.
    val type = if (cameraServiceTypes.any { service.regType.startsWith(it) }) DeviceType.CAMERA else DeviceType.OTHER
    val device = devices.firstOrNull { it.deviceName == service.serviceName && it.hostName == service.hostname }
    if (device != null) {
        // Only an IPv4 answer overwrites the stored address, so a later IPv6 answer never replaces
        // an IPv4 one.
        if (service.inet4Address != null) device.ipAddress = ip
        return
    }
    devices.add(Device(deviceName = service.serviceName, ipAddress = ip, hostName = service.hostname, type = type.ordinal))
    // Only a new row moves the last-found time and the shown count.
    lastTimeDeviceFound = System.currentTimeMillis()
    binding.tvSuspiciousDevices.text = devices.size.toString()
}
