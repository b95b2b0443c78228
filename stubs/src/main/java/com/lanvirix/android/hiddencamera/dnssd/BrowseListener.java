// Stand-in for the DNS-SD library's browse callback (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

public interface BrowseListener extends BaseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);
}
