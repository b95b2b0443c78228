package com.lanvirix.android.hiddencamera.rxdnssd;

import com.lanvirix.android.hiddencamera.dnssd.DNSSDService;
import com.lanvirix.android.hiddencamera.rx2dnssd.BonjourService;
import com.lanvirix.android.hiddencamera.dnssd.ResolveListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Map;

/**
 * ResolveListener for DNSSD using RxJava.
 */
class RxResolveListener implements ResolveListener {
    private final BonjourService.Builder builder;
    private ObservableEmitter<BonjourService> subscriber;

    public RxResolveListener(ObservableEmitter<BonjourService> subscriber, BonjourService service) {
        builder = new BonjourService.Builder(service);
        this.subscriber = subscriber;
    }

    @Override
    public void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord) {
        // The builder is created once per listener, so each resolution modifies the same builder,
        // and a later emission carries the port, host and records of the latest callback.
        subscriber.onNext(builder.port(port)
                .hostname(hostName)
                .dnsRecords(txtRecord)
                .build());
    }

    @Override
    public void operationFailed(DNSSDService service, int errorCode) {
        // An error terminates the Rx stream; only the numeric code is kept in the message.
        RuntimeException throwable = new RuntimeException("DNSSD resolve error: " + errorCode);
        subscriber.onError(throwable);
    }
}
