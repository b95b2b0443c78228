package com.lanvirix.android.hiddencamera.dnssd;

/**
 * Stand-in for the DNS-SD library's common listener part (renamed into this package).
 */
public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
