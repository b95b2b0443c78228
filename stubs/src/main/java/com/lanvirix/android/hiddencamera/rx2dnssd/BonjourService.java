// Stand-in for the RxDNSSD library's service value (renamed into this package).
package com.lanvirix.android.hiddencamera.rx2dnssd;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Map;

/**
 * What browse, resolve and the address query found about one service. Built through Builder.
 */
public final class BonjourService {
    private final int flags;
    private final int ifIndex;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final String hostname;
    private final int port;
    private final Inet4Address inet4Address;
    private final Inet6Address inet6Address;

    private BonjourService(Builder builder) {
        flags = builder.flags;
        ifIndex = builder.ifIndex;
        serviceName = builder.serviceName;
        regType = builder.regType;
        domain = builder.domain;
        hostname = builder.hostname;
        port = builder.port;
        inet4Address = builder.inet4Address;
        inet6Address = builder.inet6Address;
    }

    public int getFlags() {
        return flags;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public Inet6Address getInet6Address() {
        return inet6Address;
    }

    public static final class Builder {
        private final int flags;
        private final int ifIndex;
        private final String serviceName;
        private final String regType;
        private final String domain;
        private String hostname;
        private int port;
        private Inet4Address inet4Address;
        private Inet6Address inet6Address;

        public Builder(int flags, int ifIndex, String serviceName, String regType, String domain) {
            this.flags = flags;
            this.ifIndex = ifIndex;
            this.serviceName = serviceName;
            this.regType = regType;
            this.domain = domain;
        }

        public Builder(BonjourService service) {
            this(service.flags, service.ifIndex, service.serviceName, service.regType, service.domain);
            hostname = service.hostname;
            port = service.port;
            inet4Address = service.inet4Address;
            inet6Address = service.inet6Address;
        }

        /** The TXT records; nothing reads them back here. */
        public Builder dnsRecords(Map<String, String> dnsRecords) {
            // This stub drops the map; the library's builder keeps the TXT records and hands them
            // back through getTxtRecords().
            return this;
        }

        public Builder hostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder inet4Address(Inet4Address inet4Address) {
            this.inet4Address = inet4Address;
            return this;
        }

        public Builder inet6Address(Inet6Address inet6Address) {
            this.inet6Address = inet6Address;
            return this;
        }

        public BonjourService build() {
            return new BonjourService(this);
        }
    }
}
