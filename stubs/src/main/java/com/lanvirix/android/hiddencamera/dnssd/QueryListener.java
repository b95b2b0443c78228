// Stand-in for the DNS-SD library's record-query callback (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

public interface QueryListener extends BaseListener {
    void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl);
}
