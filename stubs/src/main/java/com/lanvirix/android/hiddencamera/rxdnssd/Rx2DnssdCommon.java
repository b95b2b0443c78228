// Stand-in for the RxDNSSD library's shared implementation (renamed into this package).
package com.lanvirix.android.hiddencamera.rxdnssd;

import com.lanvirix.android.hiddencamera.dnssd.BrowseListener;
import com.lanvirix.android.hiddencamera.dnssd.DNSSD;
import com.lanvirix.android.hiddencamera.dnssd.DNSSDService;
import com.lanvirix.android.hiddencamera.dnssd.DnsMessage;
import com.lanvirix.android.hiddencamera.dnssd.QueryListener;
import com.lanvirix.android.hiddencamera.rx2dnssd.BonjourService;
import com.lanvirix.android.hiddencamera.rx2dnssd.Rx2Dnssd;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * It sits here beside the project's RxResolveListener, which resolve() uses. Turns the dnssd
 * stand-in's callbacks into RxJava 3 streams; disposing a stream stops its operations.
 */
public abstract class Rx2DnssdCommon implements Rx2Dnssd {
    private final DNSSD dnssd = new DNSSD();

    @Override
    public Observable<BonjourService> browse(String regType, String domain) {
        return Observable.create(emitter -> {
            // Only found services are emitted here; the library also emits a service that goes
            // away, marked as lost.
            DNSSDService browser = dnssd.browse(regType, domain, new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService service, int flags, int ifIndex, String serviceName, String type, String replyDomain) {
                    emitter.onNext(new BonjourService.Builder(flags, ifIndex, serviceName, type, replyDomain).build());
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    emitter.onError(new RuntimeException("DNSSD browse error: " + errorCode));
                }
            });
            emitter.setCancellable(browser::stop);
        });
    }

    @Override
    public ObservableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.flatMap(service -> Observable.<BonjourService>create(emitter -> {
            DNSSDService resolver = dnssd.resolve(service.getFlags(), service.getIfIndex(), service.getServiceName(),
                    service.getRegType(), service.getDomain(), new RxResolveListener(emitter, service));
            emitter.setCancellable(resolver::stop);
        }));
    }

    @Override
    public ObservableTransformer<BonjourService, BonjourService> queryIPRecords() {
        return upstream -> upstream.flatMap(service -> {
            if (service.getHostname() == null) {
                return Observable.just(service);
            }
            return Observable.<BonjourService>create(emitter -> {
                ObservableEmitter<BonjourService> serial = emitter.serialize();
                BonjourService.Builder builder = new BonjourService.Builder(service);
                QueryListener listener = new QueryListener() {
                    @Override
                    public void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl) {
                        InetAddress address;
                        try {
                            address = InetAddress.getByAddress(rdata);
                        } catch (UnknownHostException e) {
                            return;
                        }
                        synchronized (builder) {
                            if (address instanceof Inet4Address) {
                                builder.inet4Address((Inet4Address) address);
                            } else {
                                builder.inet6Address((Inet6Address) address);
                            }
                            serial.onNext(builder.build());
                        }
                    }

                    @Override
                    public void operationFailed(DNSSDService query, int errorCode) {
                        serial.onError(new RuntimeException("DNSSD query error: " + errorCode));
                    }
                };
                DNSSDService ipv4 = dnssd.queryRecord(service.getFlags(), service.getIfIndex(), service.getHostname(), DnsMessage.TYPE_A, listener);
                DNSSDService ipv6 = dnssd.queryRecord(service.getFlags(), service.getIfIndex(), service.getHostname(), DnsMessage.TYPE_AAAA, listener);
                emitter.setCancellable(() -> {
                    ipv4.stop();
                    ipv6.stop();
                });
            });
        });
    }
}
