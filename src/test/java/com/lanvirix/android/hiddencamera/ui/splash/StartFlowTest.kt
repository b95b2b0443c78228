package com.lanvirix.android.hiddencamera.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.tap
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.main.MainTab
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingActivity
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallActivity
import com.lanvirix.android.hiddencamera.ui.rating.EnjoyDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private val server = BackendServer()

    @Before
    fun setUp() {
        // Seeds the server before start(), so the first request sees the seeded data.
        server.seed(BackendServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().readText())
        server.start().useAsSettings()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() drives the activity through create, start and resume.
     */
    private fun <T : Activity> launch(activityClass: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(activityClass, intent).setup().get()

    // The screen the activity starts next, whether for a result or not.
    private fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    // The app has been opened before on this device.
    private fun openedBefore() {
        // Mode 0 is MODE_PRIVATE; commit() makes the flag visible before Splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", 0)
            .edit().putBoolean("KEY_FIRST_OPEN_AOA", false).commit()
    }

    private fun openMainThroughPaywall(host: Activity, request: Intent): MainActivity {
        // Every route in this class passes through the paywall, so the request must target it.
        assertEquals(PaywallActivity::class.java.name, request.component!!.className)
        val paywall = launch(PaywallActivity::class.java, request)
        tap(paywall.findViewById(R.id.imgClose))
        idleUntil { paywall.isFinishing }
        // Separate activity controllers do not exchange results, so the paywall's result is handed
        // to the host by hand.
        shadowOf(host).receiveResult(request, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        val main = nextStarted(host)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return launch(MainActivity::class.java, main)
    }

    @Test
    fun firstOpenGoesThroughOnboardingAndPaywallToMainWithFourTabs() {
        val splash = launch(SplashActivity::class.java, null)
        val onboarding = launch(OnboardingActivity::class.java, nextStarted(splash))
        val next = onboarding.findViewById<View>(R.id.btnNext)
        repeat(3) { tap(next) }
        // The first press on the last page asks whether the user enjoys the app.
        val enjoy = onboarding.supportFragmentManager.fragments.filterIsInstance<EnjoyDialogFragment>().single()
        tap(enjoy.requireView().findViewById(R.id.imgClose))
        // After the dialog is dismissed, another press leaves onboarding.
        tap(next)

        val main = openMainThroughPaywall(onboarding, nextStarted(onboarding))
        // One tab per MainTab entry.
        assertEquals(MainTab.entries.size, main.binding.tabLayout.tabCount)
    }

    @Test
    fun demoGoesOnToMainWhenThePaywallCloses() {
        // Onboarding opens the demo after Splash has fetched the remote config.
        RemoteConfigManager.getInstance()?.fetchAndActivate {}
        shadowOf(Looper.getMainLooper()).idle()
        val demo = launch(DemoActivity::class.java, null)
        tap(demo.findViewById(R.id.btnNext))
        openMainThroughPaywall(demo, nextStarted(demo))
    }

    @Test
    fun returningUserGoesToMain() {
        openedBefore()
        val splash = launch(SplashActivity::class.java, null)
        openMainThroughPaywall(splash, nextStarted(splash))
    }

    @Test
    fun pushMessageOpensTheDiscountPaywallThenMain() {
        openedBefore()
        val fromPush = Intent().putExtra("open_from_discount_paywall", true)
        // No referral link and a returning user, so only the push flag changes the route.
        val splash = launch(SplashActivity::class.java, fromPush)
        val request = nextStarted(splash)
        // A push-opened paywall must be told its store condition is NOTIFICATION.
        assertEquals(StoreCondition.NOTIFICATION.value, request.getStringExtra("store_condition"))
        openMainThroughPaywall(splash, request)
    }

    @Test
    fun referralLinkOnFirstOpenReachesOnboardingWithTheCode() {
        // First open, since openedBefore is not called. The code comes from the link's "code"
        // query parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/share?code=FRIEND7"))
        val splash = launch(SplashActivity::class.java, link)
        val onboarding = nextStarted(splash)
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        assertEquals("FRIEND7", onboarding.getStringExtra("referral_code"))
    }

    @Test
    fun newsTabLoadsArticlesFromTheServer() {
        openedBefore()
        val splash = launch(SplashActivity::class.java, null)
        val main = openMainThroughPaywall(splash, nextStarted(splash))
        main.binding.tabLayout.getTabAt(MainTab.NEWS.ordinal)!!.select()
        // Articles load from the seeded server asynchronously. The list may not exist yet, hence
        // the null-safe count.
        idleUntil { (main.findViewById<RecyclerView>(R.id.rcvArticle)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue((main.findViewById<RecyclerView>(R.id.rcvArticle).adapter?.itemCount ?: 0) > 0)
    }
}
