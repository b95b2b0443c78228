package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.ProductId
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.idleUntil
import com.lanvirix.android.hiddencamera.ui.web.WebActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * Started when the class is built, so it is already running before setUp.
     */
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        server.useAsSettings()
        // Set in every test so that none starts as premium.
        PaywallManager.getInstance().isPurchased = false
        RemoteConfigManager.getInstance().fetchAndActivate {}
        idle()
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A screen asks for the paywall at a placement; the paywall activity it starts is brought up.
    private fun openPaywallFromPlacement(): PaywallActivity {
        // The placement starts the paywall for a result. Robolectric only records that start, so
        // the paywall is built from the recorded intent.
        val host = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        host.observer.requestPurchased(StoreCondition.ICON)
        idle()
        val started = shadowOf(host).nextStartedActivityForResult.intent
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started).setup().get()
        idle()
        return paywall
    }

    private fun paywallFragment(activity: PaywallActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as PaywallFragment

    /**
     * Collects the text of every TextView in the tree, depth first, so prices can be checked
     * wherever the rows put them.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun placementOpensPaywallWithCatalogueProductsAndPrices() {
        val paywall = openPaywallFromPlacement()
        val list = paywall.findViewById<RecyclerView>(R.id.recyclerViewPaywall)
        // Without a layout the list has no rows to read text from.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val shown = texts(list).joinToString("\n")
        // On failure the message shows every text that was on screen.
        assertTrue(shown, shown.contains("Weekly") && shown.contains("$4.99"))
        assertTrue(shown, shown.contains("Yearly"))
    }

    @Test
    fun buyingWithoutGrantLeavesUserFree() {
        val paywall = openPaywallFromPlacement()
        // No purchase was granted, so the tap leaves the user free and the paywall open.
        paywall.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        assertFalse(PaywallManager.getInstance().isPurchased)
        assertEquals("free", paywallFragment(paywall).viewModel.localRepository.userType)
        assertFalse(paywall.isFinishing)
    }

    // The store grants the purchase of the product and the user taps Continue; the user has rated
    // already, so the paywall closes straight after the verification.
    private fun buyGranted(paywall: PaywallActivity, productId: String) {
        val fragment = paywallFragment(paywall)
        // commit writes the value at once, so it is stored before the tap reads it.
        fragment.viewModel.localRepository.sharedPreferences.edit().putBoolean("KEY_SHOW_RATING", false).commit()
        // The grant has to come before the tap that starts the purchase.
        BillingClient.grantPurchase(productId)
        paywall.findViewById<View>(R.id.btnContinue).performClick()
        idleUntil { paywall.isFinishing }
    }

    @Test
    fun grantedPurchaseIsVerifiedByBackendAndUserBecomesPremium() {
        val paywall = openPaywallFromPlacement()
        val fragment = paywallFragment(paywall)
        // Buys whichever product the paywall has selected.
        buyGranted(paywall, fragment.productPurchased!!.productId)

        assertTrue(PaywallManager.getInstance().isPurchased)
        assertEquals("premium", fragment.viewModel.localRepository.userType)
        // The paywall returns RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        // A failed verification would have told the user with a toast.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun grantedPurchaseOfTrialProductMakesUserTrial() {
        val paywall = openPaywallFromPlacement()
        val fragment = paywallFragment(paywall)
        var trial: ProductDetails? = null
        // Products are queried asynchronously; the trial week product is picked from the reply.
        BillingHelper.getInstance()!!.queryAllProducts { products -> trial = products.first { it.productId == ProductId.TRIAL_WEEK.id } }
        idleUntil { trial != null }
        // Selecting the trial product makes the verification use it, which gives the user type
        // "trial".
        fragment.productPurchased = trial
        buyGranted(paywall, trial!!.productId)

        assertEquals("trial", fragment.viewModel.localRepository.userType)
    }
}
