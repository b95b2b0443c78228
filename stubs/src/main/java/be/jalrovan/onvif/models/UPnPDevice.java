// Stand-in for the ONVIF discovery library's device class (renamed library).
package be.jalrovan.onvif.models;

/**
 * The app's addDiscoveredDevices reads every found device as this class, so probes report this one
 * class.
 */
public final class UPnPDevice extends Device {
    public UPnPDevice(String host) {
        super(host);
    }
}
