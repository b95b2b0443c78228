package com.lanvirix.android.hiddencamera.dnssd;

/**
 * Stand-in for the DNS-SD library's running-operation handle (renamed into this package): a
 * browse, resolve or query that goes on until stopped.
 */
public interface DNSSDService {
    void stop();
}
