package com.lanvirix.android.hiddencamera.rxdnssd;

import com.lanvirix.android.hiddencamera.dnssd.DNSSDRegistration;
import com.lanvirix.android.hiddencamera.dnssd.DNSSDService;
import com.lanvirix.android.hiddencamera.dnssd.RegisterListener;
import com.lanvirix.android.hiddencamera.rx2dnssd.BonjourService;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * RegisterListener for DNSSD using RxJava.
 */
class RxRegisterListener implements RegisterListener {
    private ObservableEmitter<BonjourService> subscriber;

    /**
     * RegisterListener for DNSSD using RxJava
     *
     * @param subscriber Emitter for Rx items.
     */
    public RxRegisterListener(ObservableEmitter<BonjourService> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void serviceRegistered(DNSSDRegistration registration, int flags, String serviceName, String regType, String domain) {
        // The interface index is fixed at 0 because registration reports none; only flags, name,
        // type and domain come from the callback.
        BonjourService service = new BonjourService.Builder(flags, 0, serviceName, regType, domain).build();
        subscriber.onNext(service);
    }

    @Override
    public void operationFailed(DNSSDService service, int errorCode) {
        // Every failure is reported through onError, which ends the stream, so no further
        // registrations reach this subscriber after one error.
        RuntimeException throwable = new RuntimeException("DNSSD browse error: " + errorCode);
        subscriber.onError(throwable);
    }
}
