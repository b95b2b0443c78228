package com.lanvirix.android.hiddencamera.ui.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleDetailActivity
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoDetailActivity
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.ReportSpyActivity
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentDialogFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.AddPhotoDialogFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File

/** Holds one news page the way Main's tab container does. */
class NewsHostActivity : BaseActivity(R.layout.activity_container) {
    override val viewAds: FrameLayout get() = findViewById(R.id.viewAds)
    override fun afterViewCreated() {}
}

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private val server = BackendServer().start()

    @Before
    fun setUp() = server.useAsSettings()

    @After
    fun tearDown() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun host(fragment: Fragment): NewsHostActivity =
        Robolectric.buildActivity(NewsHostActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().replace(R.id.frContainer, fragment).commitNow()
        }

    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    // A report posted straight to the stand-in; answers its id.
    private fun postReport(city: String, country: String): String {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("city", city).addFormDataPart("country", country)
            .addFormDataPart("dateTime", "2026-12-14T10:00:00.000Z").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "reports").post(form).build())
            .execute().body!!.string()
        return Regex("\"_id\":\"(\\w+)\"").find(answer)!!.groupValues[1]
    }

    // Opens the location search over the reports list and searches for the query.
    private fun search(reports: CommunityReportFragment, query: String): RecyclerView {
        reports.requireView().findViewById<View>(R.id.tvAllLocation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = reports.childFragmentManager.fragments.single { it is SearchReportDialogFragment }.requireView()
        search.findViewById<TextView>(R.id.edtSearch).apply { text = query }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return search.findViewById(R.id.recyclerViewLocation)
    }

    @Test
    fun articlesTabListsTheServersArticlesAndATapOpensTheText() {
        server.seed("""{"informations": [{"type": "article", "position": 1, "title": "Check the smoke detector",
            "content": "<h1>Check the smoke detector</h1><p>Look for a small lens.</p>"}]}""")
        val activity = host(NewsContainerFragment())
        val news = (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as NewsContainerFragment).newsFragment
        val tabs = news.requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(NewsTab.Articles.ordinal)!!.select()
        waitFor { activity.findViewById<RecyclerView>(R.id.rcvArticle) != null }
        val row = activity.findViewById<RecyclerView>(R.id.rcvArticle).row(0)
        assertEquals("Check the smoke detector", text(row, R.id.tvTitle))

        row.performClick()
        val detail = Robolectric.buildActivity(NewsArticleDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        waitFor { text(detail.binding.root, R.id.tvTitle) == "Check the smoke detector" }
        assertTrue(shadowOf(detail.binding.webView).lastLoadDataWithBaseURL.data.contains("<p>Look for a small lens.</p>"))
    }

    @Test
    fun videosTabListsTheServersVideosAndATapOpensThePlayerScreen() {
        server.seed("""{"informations": [{"type": "video", "position": 1, "title": "Lens", "views": 1500, "video": {"src": "/media/lens.mp4"}}]}""")
        val activity = host(NewsContainerFragment())
        val news = (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as NewsContainerFragment).newsFragment
        news.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(NewsTab.Videos.ordinal)!!.select()
        waitFor { activity.findViewById<RecyclerView>(R.id.rcvVideo) != null }
        val row = activity.findViewById<RecyclerView>(R.id.rcvVideo).row(0)
        assertEquals("Lens" to "1K+ Views", text(row, R.id.tvTitle) to text(row, R.id.tvDescription))

        row.findViewById<View>(R.id.viewClicked).performClick()
        val player = Robolectric.buildActivity(NewsVideoDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        waitFor { player.get().binding.tvTitle.text == "Lens" }
        player.pause().stop().destroy()
    }

    @Test
    fun aNewReportWithOnePhotoAppearsInTheListForItsCity() {
        val screen = Robolectric.buildActivity(ReportSpyActivity::class.java).setup().get()
        val form = screen.supportFragmentManager.findFragmentById(R.id.frContainer)!!
        // The location comes from the geo-IP stand-in, which places loopback in Hanoi.
        waitFor { text(form.requireView(), R.id.tvLocation) == "Hanoi, Vietnam" }

        form.requireView().findViewById<RecyclerView>(R.id.recyclerViewPhoto).row(0).findViewById<View>(R.id.imgCamera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = form.childFragmentManager.fragments.single { it is AddPhotoDialogFragment }
        sheet.requireView().findViewById<View>(R.id.viewLibrary).performClick()
        val photo = File(screen.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        form.requireView().findViewById<TextView>(R.id.edtPlace).text = "Hotel lobby, above the mirror"
        form.requireView().findViewById<View>(R.id.btnReport).performClick()
        waitFor { screen.isFinishing }

        val list = host(CommunityReportFragment()).findViewById<RecyclerView>(R.id.recyclerviewReport)
        assertEquals(screen.getString(R.string.desc_report, "Hanoi, Vietnam"), text(list.row(0), R.id.tvDesc))
    }

    @Test
    fun pickingASearchedLocationReloadsTheListForIt() {
        postReport("Tokyo", "Japan")
        postReport("Paris", "France")
        val reports = CommunityReportFragment()
        val activity = host(reports)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerviewReport)
        waitFor { list.adapter!!.itemCount >= 2 }

        val places = search(reports, "par")
        waitFor { places.adapter!!.itemCount == 1 && text(places.row(0), R.id.tvName) == "Paris" }
        places.row(0).performClick()

        waitFor { text(activity.findViewById(android.R.id.content), R.id.tvAllLocation) == "Paris, France" }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.desc_report, "Paris, France"), text(list.row(0), R.id.tvDesc))
    }

    @Test
    fun aSearchsNextPageIsAddedBelowTheFirst() {
        (1..11).forEach { postReport("Porto $it", "Portugal") }
        val reports = CommunityReportFragment()
        host(reports)
        val places = search(reports, "porto")
        waitFor { text(places.row(0), R.id.tvName) == "Porto 1" }

        places.scrollToPosition(9)
        waitFor { places.adapter!!.itemCount == 11 }
        places.scrollToPosition(10)
        assertEquals("Porto 11", text(places.row(10), R.id.tvName))
    }

    @Test
    fun flaggingAReportSendsTheChosenReason() {
        val id = postReport("Paris", "France")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportSpyActivity::class.java).putExtra("EXTRA_REPORT_ID", id)
        val screen = Robolectric.buildActivity(ReportSpyActivity::class.java, intent).setup().get()
        val detail = screen.supportFragmentManager.findFragmentById(R.id.frContainer)!!
        waitFor { text(detail.requireView(), R.id.tvLocation) == "Paris, France" }

        detail.requireView().findViewById<View>(R.id.imgReportReason).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.childFragmentManager.fragments.single { it is ReportContentDialogFragment }
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewContent).row(2).performClick()
        sheet.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        waitFor { server.reasonsFor(id).isNotEmpty() }
        assertEquals(listOf(screen.getString(R.string.report_content_3)), server.reasonsFor(id))
    }
}
