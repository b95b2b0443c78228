// Stand-in for the RxDNSSD library's entry point (renamed into this package; RxJava 3 types).
package com.lanvirix.android.hiddencamera.rx2dnssd;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Implemented by rxdnssd.Rx2DnssdCommon over the dnssd stand-in's mDNS client.
 */
public interface Rx2Dnssd {
    /** Services of regType in domain, each once, until disposed. */
    Observable<BonjourService> browse(String regType, String domain);

    /** Adds host name, port and TXT records to each browsed service. */
    ObservableTransformer<BonjourService, BonjourService> resolve();

    /** Adds the IPv4 and IPv6 addresses of each resolved service's host. */
    ObservableTransformer<BonjourService, BonjourService> queryIPRecords();
}
