// Stand-in for the DNS-SD library's common listener part (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
