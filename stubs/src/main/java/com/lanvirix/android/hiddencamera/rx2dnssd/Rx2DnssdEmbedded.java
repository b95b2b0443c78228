// Stand-in for the RxDNSSD library's embedded-daemon variant (renamed into this package).
package com.lanvirix.android.hiddencamera.rx2dnssd;

import android.content.Context;

import com.lanvirix.android.hiddencamera.rxdnssd.Rx2DnssdCommon;

/**
 * Both variants use the same mDNS client here; the app picks this one on Android 12 and later.
 */
public final class Rx2DnssdEmbedded extends Rx2DnssdCommon {
    public Rx2DnssdEmbedded(Context context) {
        super();
    }
}
