// Stand-in for the ONVIF discovery library's listener (renamed library).
package be.jalrovan.onvif.listeners;

import be.jalrovan.onvif.models.Device;

import java.util.List;

/**
 * Called on the probe's own thread.
 */
public interface DiscoveryListener {
    void onDiscoveryStarted();

    /** Devices of one probe answer. */
    void onDevicesFound(List<Device> devices);
}
