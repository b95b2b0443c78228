// Stand-in for the DNS-SD library's registration handle (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

public interface DNSSDRegistration extends DNSSDService {
}
