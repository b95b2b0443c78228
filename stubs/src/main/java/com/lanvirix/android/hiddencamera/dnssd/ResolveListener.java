// Stand-in for the DNS-SD library's resolve callback (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

import java.util.Map;

public interface ResolveListener extends BaseListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord);
}
