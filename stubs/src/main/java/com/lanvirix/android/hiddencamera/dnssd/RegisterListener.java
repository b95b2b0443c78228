// Stand-in for the DNS-SD library's registration callback (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

/**
 * The project's rxdnssd.RxRegisterListener implements it. Nothing in the app registers a service.
 */
public interface RegisterListener extends BaseListener {
    void serviceRegistered(DNSSDRegistration registration, int flags, String serviceName, String regType, String domain);
}
