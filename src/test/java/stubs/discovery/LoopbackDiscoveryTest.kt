package stubs.discovery

import be.jalrovan.onvif.OnvifDiscovery
import be.jalrovan.onvif.listeners.DiscoveryListener
import be.jalrovan.onvif.models.Device
import be.jalrovan.onvif.models.DiscoveryMode
import com.lanvirix.android.hiddencamera.rx2dnssd.Rx2DnssdEmbedded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class LoopbackDiscoveryTest {
    private val responder = LoopbackResponder.withDefaultServices().start().useAsDiscoveryTarget()

    @After
    fun tearDown() = responder.close()

    @Test
    fun browseAndResolveFindTheCameraWithItsAddressAndPort() {
        val rxDnssd = Rx2DnssdEmbedded(null)
        val service = rxDnssd.browse("_rtsp._tcp.", "local.")
            .compose(rxDnssd.resolve())
            .compose(rxDnssd.queryIPRecords())
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()
        assertEquals("Loopback Camera", service.serviceName)
        assertEquals(554, service.port)
        assertEquals("127.0.0.1", service.inet4Address?.hostAddress)
    }

    @Test
    fun onvifProbeFindsTheCamera() {
        val found = LinkedBlockingQueue<List<Device>>()
        OnvifDiscovery().probe(DiscoveryMode.ONVIF, object : DiscoveryListener {
            override fun onDiscoveryStarted() {}

            override fun onDevicesFound(devices: List<Device>) {
                found.add(devices)
            }
        })
        assertEquals(listOf("http://127.0.0.1"), found.poll(10, TimeUnit.SECONDS)?.map { it.host })
    }
}
