// Stand-in for the ONVIF discovery library's entry point (renamed library; not on a registry).
package be.jalrovan.onvif;

import be.jalrovan.onvif.listeners.DiscoveryListener;
import be.jalrovan.onvif.models.Device;
import be.jalrovan.onvif.models.DiscoveryMode;
import be.jalrovan.onvif.models.UPnPDevice;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * probe() sends one WS-Discovery Probe for network video transmitters from its own UDP socket to
 * the discovery group and port, then for PROBE_TIMEOUT_MS reports the devices of each ProbeMatches
 * answer that relates to it. The group and port are the settings hiddencamera.discovery.host and
 * hiddencamera.discovery.onvif.port (default: the WS-Discovery group 239.255.255.250 and the mode's
 * port).
 */
public class OnvifDiscovery {
    private static final int PROBE_TIMEOUT_MS = 4000;
    private static final String PROBE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
            + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
            + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">"
            + "<s:Header>"
            + "<a:Action s:mustUnderstand=\"1\">http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</a:Action>"
            + "<a:MessageID>%s</a:MessageID>"
            + "<a:ReplyTo><a:Address>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:Address></a:ReplyTo>"
            + "<a:To s:mustUnderstand=\"1\">urn:schemas-xmlsoap-org:ws:2005:04:discovery</a:To>"
            + "</s:Header>"
            + "<s:Body><d:Probe><d:Types>dn:NetworkVideoTransmitter</d:Types></d:Probe></s:Body>"
            + "</s:Envelope>";

    public void probe(DiscoveryMode mode, DiscoveryListener listener) {
        Thread thread = new Thread(() -> {
            listener.onDiscoveryStarted();
            try (DatagramSocket socket = new DatagramSocket()) {
                InetAddress group = InetAddress.getByName(System.getProperty("hiddencamera.discovery.host", "239.255.255.250"));
                int port = Integer.getInteger("hiddencamera.discovery.onvif.port", mode.getPort());
                String messageId = "uuid:" + UUID.randomUUID();
                byte[] probe = String.format(PROBE, messageId).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(probe, probe.length, group, port));
                byte[] buffer = new byte[65535];
                long deadline = System.currentTimeMillis() + PROBE_TIMEOUT_MS;
                long now;
                while ((now = System.currentTimeMillis()) < deadline) {
                    socket.setSoTimeout((int) (deadline - now));
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    List<Device> devices = parseProbeMatches(packet, messageId);
                    if (!devices.isEmpty()) {
                        listener.onDevicesFound(devices);
                    }
                }
            } catch (IOException e) {
                // No network to probe: nothing is found.
            }
        }, "onvif-probe");
        thread.setDaemon(true);
        thread.start();
    }

    /** Devices of a ProbeMatches answer to messageId; anything else gives none. */
    private static List<Device> parseProbeMatches(DatagramPacket packet, String messageId) {
        List<Device> devices = new ArrayList<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(
                    new ByteArrayInputStream(packet.getData(), packet.getOffset(), packet.getLength()));
            NodeList relatesTo = document.getElementsByTagNameNS("*", "RelatesTo");
            if (relatesTo.getLength() == 0 || !messageId.equals(relatesTo.item(0).getTextContent().trim())) {
                return devices;
            }
            NodeList matches = document.getElementsByTagNameNS("*", "ProbeMatch");
            for (int i = 0; i < matches.getLength(); i++) {
                NodeList xAddrs = ((Element) matches.item(i)).getElementsByTagNameNS("*", "XAddrs");
                if (xAddrs.getLength() == 0) {
                    continue;
                }
                // XAddrs lists the device service URLs, separated by spaces; the first one names it.
                String[] urls = xAddrs.item(0).getTextContent().trim().split("\\s+");
                URI uri = URI.create(urls[0]);
                if (uri.getScheme() != null && uri.getHost() != null) {
                    String port = uri.getPort() == -1 ? "" : ":" + uri.getPort();
                    devices.add(new UPnPDevice(uri.getScheme() + "://" + uri.getHost() + port));
                }
            }
        } catch (Exception e) {
            // Not a readable SOAP message: no devices.
        }
        return devices;
    }
}
