// Stand-in for the ONVIF discovery library's mode (renamed library; not on a registry).
package be.jalrovan.onvif.models;

/**
 * The app only probes for ONVIF devices, whose WS-Discovery port is 3702.
 */
public enum DiscoveryMode {
    ONVIF(3702);

    private final int port;

    DiscoveryMode(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
