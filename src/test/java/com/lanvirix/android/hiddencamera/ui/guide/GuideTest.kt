package com.lanvirix.android.hiddencamera.ui.guide

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        // Seeded before start, so the first request already sees this one guide.
        server.seed("""{"guidance": [{"title": "Check the smoke detector", "subTitle": "Lenses hide there", "content": "<h1>Smoke</h1><p>Look closely.</p>", "position": 1}]}""")
        server.start().useAsSettings()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun guidesListShowsTheServersGuidesAndOpensOne() {
        val guides = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val list = guides.findViewById<RecyclerView>(R.id.recyclerviewGuide)
        val end = System.currentTimeMillis() + 10_000
        // Stops on the first row or after 10 s. A timeout shows up as the null view holder below.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // RecyclerView creates no view holders until it is measured and laid out; without this the
        // row lookup returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Check the smoke detector", row.findViewById<TextView>(R.id.tvTitleGuide).text.toString())

        // Real time, not looper time, passes before the row tap.
        Thread.sleep(650)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only records the intent. The detail screen is built from that same intent, so
        // it gets the extras the row put in.
        val detail = shadowOf(guides).nextStartedActivity
        assertEquals(GuideDetailActivity::class.java.name, detail.component!!.className)
        val opened = Robolectric.buildActivity(GuideDetailActivity::class.java, detail).setup().get()
        assertEquals("Check the smoke detector", opened.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
