// Stand-in for the DNS-SD library's running-operation handle (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

/**
 * A browse, resolve or query that goes on until stopped.
 */
public interface DNSSDService {
    void stop();
}
