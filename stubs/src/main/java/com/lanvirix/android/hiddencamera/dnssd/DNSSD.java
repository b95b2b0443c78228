// Stand-in for the DNS-SD library's client (renamed into this package; the real one drives the native mDNSResponder).
package com.lanvirix.android.hiddencamera.dnssd;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This one is a small multicast DNS client: each operation sends its question from its own UDP
 * socket to the mDNS group and port, repeats it at growing intervals (1 s, 2 s, 4 s ... up to 60 s)
 * until stopped, and reports each new answer once. Because the socket is not on port 5353,
 * responders answer it by unicast (RFC 6762 §6.7). The group and port are the settings
 * hiddencamera.discovery.host and hiddencamera.discovery.dnssd.port (default: the mDNS group
 * 224.0.0.251, port 5353).
 */
public final class DNSSD {
    /** kDNSServiceErr_Unknown of the DNS-SD API. */
    public static final int ERROR_UNKNOWN = -65537;

    public DNSSDService browse(String regType, String domain, BrowseListener listener) {
        List<String> question = new ArrayList<>(DnsMessage.labels(regType));
        question.addAll(DnsMessage.labels(domain));
        return start(new Operation(listener, question, DnsMessage.TYPE_PTR) {
            @Override
            void onRecord(DnsMessage.Record record, DnsMessage message) {
                List<String> target = record.target;
                // Instance name, then a two-label type, then the domain; a service-type
                // enumeration answer such as "_http._tcp.local." gives "_http", "_tcp.local.", "."
                if (target.size() < 3 || !seen.add(DnsMessage.join(target).toLowerCase())) {
                    return;
                }
                String type = DnsMessage.join(target.subList(1, 3));
                String replyDomain = DnsMessage.join(target.subList(3, target.size()));
                // The flags and interface index are always 0 here, unlike DNS-SD, whose browse
                // reply carries kDNSServiceFlagsAdd and the interface the answer came on.
                listener.serviceFound(this, 0, 0, target.get(0), type, replyDomain);
            }
        });
    }

    public DNSSDService resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) {
        List<String> question = new ArrayList<>();
        question.add(serviceName);
        question.addAll(DnsMessage.labels(regType));
        question.addAll(DnsMessage.labels(domain));
        return start(new Operation(listener, question, DnsMessage.TYPE_SRV) {
            @Override
            void onRecord(DnsMessage.Record record, DnsMessage message) {
                Map<String, String> txt = new LinkedHashMap<>();
                for (DnsMessage.Record other : message.records) {
                    if (other.type == DnsMessage.TYPE_TXT && DnsMessage.sameName(other.name, name)) {
                        txt = DnsMessage.decodeTxt(other.data);
                    }
                }
                // One resolution is enough; the operation ends after reporting it.
                stop();
                // DNS-SD itself keeps a resolve running until the caller stops it.
                listener.serviceResolved(this, flags, ifIndex, DnsMessage.join(name),
                        DnsMessage.join(record.target), record.port, txt);
            }
        });
    }

    public DNSSDService queryRecord(int flags, int ifIndex, String fullName, int rrtype, QueryListener listener) {
        return start(new Operation(listener, DnsMessage.labels(fullName), rrtype) {
            @Override
            void onRecord(DnsMessage.Record record, DnsMessage message) {
                if (seen.add(Arrays.toString(record.data))) {
                    listener.queryAnswered(this, flags, ifIndex, fullName, rrtype, record.rrClass, record.data, record.ttl);
                }
            }
        });
    }

    private static DNSSDService start(Operation operation) {
        Thread thread = new Thread(operation, "dnssd-" + DnsMessage.join(operation.name));
        thread.setDaemon(true);
        thread.start();
        return operation;
    }

    private abstract static class Operation implements DNSSDService, Runnable {
        private final BaseListener listener;
        final List<String> name;
        private final int type;
        final Set<String> seen = new HashSet<>();
        private volatile boolean stopped;
        private volatile DatagramSocket socket;

        Operation(BaseListener listener, List<String> name, int type) {
            this.listener = listener;
            this.name = name;
            this.type = type;
        }

        /** Called on the operation's thread for each answer record of the asked name and type. */
        abstract void onRecord(DnsMessage.Record record, DnsMessage message);

        @Override
        public void stop() {
            stopped = true;
            DatagramSocket current = socket;
            if (current != null) {
                current.close();
            }
        }

        @Override
        public void run() {
            try (DatagramSocket udp = new DatagramSocket()) {
                socket = udp;
                if (stopped) {
                    return;
                }
                InetAddress group = InetAddress.getByName(System.getProperty("hiddencamera.discovery.host", "224.0.0.251"));
                int port = Integer.getInteger("hiddencamera.discovery.dnssd.port", 5353);
                DnsMessage query = new DnsMessage();
                query.questions.add(new DnsMessage.Record(name, type));
                byte[] bytes = query.encode();
                byte[] buffer = new byte[9000];
                long interval = 1000;
                long nextSend = 0;
                while (!stopped) {
                    long now = System.currentTimeMillis();
                    if (now >= nextSend) {
                        udp.send(new DatagramPacket(bytes, bytes.length, group, port));
                        nextSend = now + interval;
                        interval = Math.min(interval * 2, 60000);
                    }
                    udp.setSoTimeout((int) Math.max(1, nextSend - now));
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        udp.receive(packet);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    DnsMessage message;
                    try {
                        message = DnsMessage.decode(packet.getData(), packet.getLength());
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                    if (!message.response) {
                        continue;
                    }
                    for (DnsMessage.Record record : message.records) {
                        if (!stopped && record.type == type && DnsMessage.sameName(record.name, name)) {
                            onRecord(record, message);
                        }
                    }
                }
            } catch (IOException e) {
                if (!stopped) {
                    listener.operationFailed(this, ERROR_UNKNOWN);
                }
            }
        }
    }
}
