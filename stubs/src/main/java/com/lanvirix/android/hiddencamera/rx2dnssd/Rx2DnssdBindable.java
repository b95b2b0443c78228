// Stand-in for the RxDNSSD library's system-daemon variant (renamed into this package).
package com.lanvirix.android.hiddencamera.rx2dnssd;

import android.content.Context;

import com.lanvirix.android.hiddencamera.rxdnssd.Rx2DnssdCommon;

/**
 * Both variants use the same mDNS client here; the app picks this one before Android 12.
 */
public final class Rx2DnssdBindable extends Rx2DnssdCommon {
    public Rx2DnssdBindable(Context context) {
        // The context is ignored here; the library's bindable variant uses it to reach the system
        // DNS-SD daemon.
        super();
    }
}
