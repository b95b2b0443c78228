// Stand-in for the ONVIF discovery library's found-device base class (renamed library).
package be.jalrovan.onvif.models;

/**
 * The device's base address, "scheme://host[:port]" taken from its service address.
 */
public abstract class Device {
    private final String host;

    protected Device(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
