// Stand-in for the devices on a local network, for the DNS-SD and ONVIF stand-ins.
package stubs.discovery;

import com.lanvirix.android.hiddencamera.dnssd.DnsMessage;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Answers mDNS queries (service-type enumeration, PTR, SRV, TXT, A) and WS-Discovery Probes on two
 * UDP sockets bound to 127.0.0.1 only. Every service is in domain "local."; cameras are at
 * 127.0.0.1 and also answer Probes for network video transmitters, other devices are at 127.0.0.2.
 * Tests and the start command start it and point the discovery settings at it with
 * useAsDiscoveryTarget().
 */
public final class LoopbackResponder implements Closeable {

    /** One advertised service; host is a single label, answered as "host.local." */
    public static final class Service {
        final String name;
        final String type;
        final String host;
        final int port;
        final Map<String, String> txt;
        final boolean camera;

        public Service(String name, String type, String host, int port, Map<String, String> txt, boolean camera) {
            this.name = name;
            this.type = type;
            this.host = host;
            this.port = port;
            this.txt = txt;
            this.camera = camera;
        }
    }

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private final List<Service> services;
    private final String endpoint = "urn:uuid:" + UUID.randomUUID();
    private DatagramSocket dnssdSocket;
    private DatagramSocket onvifSocket;

    public LoopbackResponder(List<Service> services) {
        this.services = services;
    }

    /** A camera (RTSP, answers ONVIF Probes) and a printer (IPP). */
    public static LoopbackResponder withDefaultServices() {
        Map<String, String> cameraTxt = new LinkedHashMap<>();
        cameraTxt.put("model", "Loopback Camera");
        Map<String, String> printerTxt = new LinkedHashMap<>();
        printerTxt.put("ty", "Loopback Printer");
        return new LoopbackResponder(Arrays.asList(
                new Service("Loopback Camera", "_rtsp._tcp", "loopback-camera", 554, cameraTxt, true),
                new Service("Loopback Printer", "_ipp._tcp", "loopback-printer", 631, printerTxt, false)));
    }

    /** Binds both sockets to 127.0.0.1 on free ports and starts answering. */
    public LoopbackResponder start() throws IOException {
        // Real mDNS responders and WS-Discovery devices listen on their multicast groups at ports
        // 5353 and 3702. Here both sockets take unicast loopback ports chosen by the system, so
        // callers must read getDnssdPort() and getOnvifPort() only after start(). Before it, both
        // getters fail on the null socket.
        dnssdSocket = new DatagramSocket(new InetSocketAddress(LOOPBACK, 0));
        onvifSocket = new DatagramSocket(new InetSocketAddress(LOOPBACK, 0));
        serve(dnssdSocket, this::answerDnssd, "loopback-mdns");
        serve(onvifSocket, this::answerProbe, "loopback-onvif");
        return this;
    }

    public int getDnssdPort() {
        return dnssdSocket.getLocalPort();
    }

    public int getOnvifPort() {
        return onvifSocket.getLocalPort();
    }

    /** Points the discovery settings at this responder. */
    public LoopbackResponder useAsDiscoveryTarget() {
        System.setProperty("hiddencamera.discovery.host", LOOPBACK.getHostAddress());
        System.setProperty("hiddencamera.discovery.dnssd.port", String.valueOf(getDnssdPort()));
        System.setProperty("hiddencamera.discovery.onvif.port", String.valueOf(getOnvifPort()));
        return this;
    }

    @Override
    public void close() {
        if (dnssdSocket != null) {
            dnssdSocket.close();
        }
        if (onvifSocket != null) {
            onvifSocket.close();
        }
    }

    private interface Answerer {
        /** The reply to a request, or null for none. */
        byte[] answer(byte[] request, int length);
    }

    private static void serve(DatagramSocket socket, Answerer answerer, String name) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[65535];
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    byte[] reply = answerer.answer(packet.getData(), packet.getLength());
                    if (reply != null) {
                        socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    }
                } catch (IOException e) {
                    // Closed: the loop ends.
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private byte[] answerDnssd(byte[] request, int length) {
        DnsMessage query;
        try {
            query = DnsMessage.decode(request, length);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (query.response) {
            return null;
        }
        DnsMessage reply = new DnsMessage();
        reply.id = query.id;
        reply.response = true;
        // A unicast reply to a port other than 5353 repeats the questions (RFC 6762 §6.7).
        reply.questions.addAll(query.questions);
        for (DnsMessage.Record question : query.questions) {
            addAnswers(question, reply.records);
        }
        return reply.records.isEmpty() ? null : reply.encode();
    }

    private void addAnswers(DnsMessage.Record question, List<DnsMessage.Record> answers) {
        boolean any = question.type == DnsMessage.TYPE_ANY;
        List<String> enumeration = DnsMessage.labels("_services._dns-sd._udp.local");
        if (DnsMessage.sameName(question.name, enumeration) && (any || question.type == DnsMessage.TYPE_PTR)) {
            Set<String> types = new LinkedHashSet<>();
            for (Service service : services) {
                types.add(service.type + ".local");
            }
            for (String type : types) {
                answers.add(pointer(enumeration, DnsMessage.labels(type)));
            }
        }
        for (Service service : services) {
            List<String> type = DnsMessage.labels(service.type + ".local");
            List<String> instance = new ArrayList<>();
            instance.add(service.name);
            instance.addAll(type);
            List<String> host = Arrays.asList(service.host, "local");
            if (DnsMessage.sameName(question.name, type) && (any || question.type == DnsMessage.TYPE_PTR)) {
                answers.add(pointer(type, instance));
            }
            if (DnsMessage.sameName(question.name, instance)) {
                if (any || question.type == DnsMessage.TYPE_SRV) {
                    DnsMessage.Record srv = new DnsMessage.Record(instance, DnsMessage.TYPE_SRV);
                    srv.port = service.port;
                    srv.target = host;
                    answers.add(srv);
                }
                if (any || question.type == DnsMessage.TYPE_SRV || question.type == DnsMessage.TYPE_TXT) {
                    DnsMessage.Record txt = new DnsMessage.Record(instance, DnsMessage.TYPE_TXT);
                    txt.data = DnsMessage.encodeTxt(service.txt);
                    answers.add(txt);
                }
            }
            if (DnsMessage.sameName(question.name, host) && (any || question.type == DnsMessage.TYPE_A)) {
                DnsMessage.Record a = new DnsMessage.Record(host, DnsMessage.TYPE_A);
                // Other devices answer as 127.0.0.2, so the app tells them apart from the camera by address.
                a.data = service.camera ? LOOPBACK.getAddress() : new byte[] {127, 0, 0, 2};
                answers.add(a);
            }
        }
    }

    private static DnsMessage.Record pointer(List<String> name, List<String> target) {
        DnsMessage.Record record = new DnsMessage.Record(name, DnsMessage.TYPE_PTR);
        record.target = target;
        return record;
    }

    private byte[] answerProbe(byte[] request, int length) {
        String messageId;
        String types;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request, 0, length));
            if (document.getElementsByTagNameNS("*", "Probe").getLength() == 0) {
                return null;
            }
            messageId = document.getElementsByTagNameNS("*", "MessageID").item(0).getTextContent().trim();
            NodeList typeNodes = document.getElementsByTagNameNS("*", "Types");
            types = typeNodes.getLength() == 0 ? "" : typeNodes.item(0).getTextContent().trim();
        } catch (Exception e) {
            return null;
        }
        // A Probe without types matches every device; otherwise cameras match video transmitters.
        if (!types.isEmpty() && !types.contains("NetworkVideoTransmitter")) {
            return null;
        }
        StringBuilder matches = new StringBuilder();
        for (Service service : services) {
            if (service.camera) {
                matches.append("<d:ProbeMatch>")
                        .append("<a:EndpointReference><a:Address>").append(endpoint).append("</a:Address></a:EndpointReference>")
                        .append("<d:Types>dn:NetworkVideoTransmitter</d:Types>")
                        .append("<d:Scopes>onvif://www.onvif.org/type/video_encoder onvif://www.onvif.org/name/")
                        .append(service.name.replace(' ', '_')).append("</d:Scopes>")
                        .append("<d:XAddrs>http://").append(LOOPBACK.getHostAddress()).append("/onvif/device_service</d:XAddrs>")
                        .append("<d:MetadataVersion>1</d:MetadataVersion>")
                        .append("</d:ProbeMatch>");
            }
        }
        if (matches.length() == 0) {
            return null;
        }
        String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
                + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
                + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">"
                + "<s:Header>"
                + "<a:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/ProbeMatches</a:Action>"
                + "<a:MessageID>uuid:" + UUID.randomUUID() + "</a:MessageID>"
                + "<a:RelatesTo>" + messageId + "</a:RelatesTo>"
                + "<a:To>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:To>"
                + "</s:Header>"
                + "<s:Body><d:ProbeMatches>" + matches + "</d:ProbeMatches></s:Body>"
                + "</s:Envelope>";
        return reply.getBytes(StandardCharsets.UTF_8);
    }
}
