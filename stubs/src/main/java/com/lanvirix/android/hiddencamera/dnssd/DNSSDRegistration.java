package com.lanvirix.android.hiddencamera.dnssd;

/**
 * Stand-in for the DNS-SD library's registration handle (renamed into this package).
 */
public interface DNSSDRegistration extends DNSSDService {
}
