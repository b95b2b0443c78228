/*
 * Hosts the paywall screen: onCreate blocks the back button, starts an interstitial ad fetch,
 * records when the screen opened, reads the intent extras and picks one of four paywall fragments
 * from the count-down flag and remote config. The hosted fragments call the internal tracking
 * methods, which send purchase and checkout events through the view model's tracking service.
 * trackInAppPurchase measures time on the paywall from startedTime, so it gives a correct figure
 * only after onCreate has run. Intents should be built with newInstance so the extra keys match
 * the ones read here.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.data.models.PaywallContent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialPaywallAds
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaywallActivity : Hilt_PaywallActivity(R.layout.activity_paywall) {

    val viewModel: PaywallViewModel by viewModels()
    /**
     * Milliseconds timestamp taken in onCreate; it stays 0 until then.
     */
    var startedTime: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback with an empty body consumes every back press, so the back button
        // cannot close the paywall.
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //do nothing
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // getInstance can return null, and the fetch is then skipped.
        val interstitialPaywall = InterstitialPaywallAds.getInstance(this)
        interstitialPaywall?.let { interstitialAds ->
            interstitialAds.fetchAds()
        }
        startedTime = System.currentTimeMillis()

        // Missing extras come back as null strings and false for the count-down flag.
        val userSource = intent.getStringExtra("store_condition")
        val limitPlacement = intent.getStringExtra("limit_placement")
        val isOpenCountDown = intent.getBooleanExtra("is_open_count_down", false)


        val remoteConfig = RemoteConfigManager.getInstance()
        // If remote config is unavailable, both config values are null, so the comparisons below
        // fail and the fallback fragments are chosen.
        val paywallMode = remoteConfig?.paywallConfig?.activePaywall
        val fragment: BaseFragment
        val paywallCountDown = remoteConfig?.paywallCountDownConfig?.paywallCountDownContent?.paywallCode

        if (isOpenCountDown) {
            // Only paywall code 2 selects the count-down fragment; any other value, including
            // null, shows the sale fragment.
            if (paywallCountDown == 2) {
                fragment = PaywallCountDownFragment.newInstance(
                    condition = userSource,
                    limitPlacement = limitPlacement
                )
            } else {
                fragment = PaywallSaleFragment.newInstance(
                    condition = userSource,
                    limitPlacement = limitPlacement
                )
            }
        } else {
            // Only an activePaywall equal to the ONE_ITEMS content code shows the first-option
            // fragment; anything else, including null, falls back to PaywallFragment.
            if (paywallMode == PaywallContent.ONE_ITEMS.contentCode) {
                fragment = PaywallFirstOptionFragment()
                // The arguments reuse the intent's extra keys, so the fragment reads the same
                // condition and placement.
                fragment.arguments = Bundle().apply {
                    putString("store_condition", userSource)  // Truyền giá trị vào đây
                    putString("limit_placement", limitPlacement)
                }
            } else {
                fragment = PaywallFragment()
                fragment.arguments = Bundle().apply {
                    putString("store_condition", userSource)  // Truyền giá trị vào đây
                    putString("limit_placement", limitPlacement)
                }
            }
        }


        // A recreated activity keeps the paywall fragment that the fragment manager restores.
        if (savedInstanceState == null) addFragment(
            R.id.contentFrame,
            fragment
        )

    }

    /**
     * Nothing runs after view creation, because the paywall content is added in onCreate.
     */
    override fun afterViewCreated() {
        // DO NOTHING
    }

    /**
     * No ad container is shown on this screen.
     */
    override val viewAds: FrameLayout?
        get() = null

    /**
     * Sends five or six events per purchase: two timing events, the general purchase event, a
     * trial event when isTrial is true, either a subscribe or a purchased event, and an event
     * whose name ends with parameter.
     */
    internal fun trackInAppPurchase(
        paywallCode: Int,
        productId: String,
        productName: String,
        price: String,
        currency: String,
        placement: String,
        isTrial: Boolean,
        type: String,
        parameter: String,
        limitCode: String?
    ) {
        // For example, a first open at 1,000,000 ms and a purchase at 1,060,000 ms give a duration
        // of 60,000 ms.
        val timeFromFirstOpenToIAP =
            System.currentTimeMillis() - viewModel.timeFirstOpenApp
        // If onCreate stamped 1,050,000 and the purchase happens at 1,060,000, the time on the
        // paywall is 10,000 ms.
        val timeOnPaywallToIAP = System.currentTimeMillis() - startedTime

        // A null limitCode becomes the text "null" through toString, so the map never holds a null
        // value.
        val param1 = mutableMapOf<PaywallParam, Any>(
            PaywallParam.DURATION to timeFromFirstOpenToIAP,
            PaywallParam.PRODUCT_ID to productId,
            PaywallParam.PRODUCT_NAME to productName,
            PaywallParam.PAYWALL_PLACEMENT to placement,
            PaywallParam.PAYWALL_CODE to paywallCode.toString(),
            PaywallParam.CURRENCY to currency,
            PaywallParam.VALUE to price,
            PaywallParam.LIMIT_CODE to limitCode.toString()
        )
        val param2 = mutableMapOf<PaywallParam, Any>(
            PaywallParam.DURATION to timeOnPaywallToIAP,
            PaywallParam.PRODUCT_ID to productId,
            PaywallParam.PRODUCT_NAME to productName,
            PaywallParam.PAYWALL_PLACEMENT to placement,
            PaywallParam.CURRENCY to currency,
            PaywallParam.PAYWALL_CODE to paywallCode.toString(),
            PaywallParam.VALUE to price,
            PaywallParam.LIMIT_CODE to limitCode.toString()
        )

        viewModel.paywallTrackingService.trackEvent(PaywallEvent.TIME_TO_IAP, param1)
        viewModel.paywallTrackingService.trackEvent(PaywallEvent.TIME_ON_PAYWALL_TO_IAP, param2)

        // This shares product, price and placement fields with the timing maps but leaves out
        // DURATION.
        val param3 = mutableMapOf<PaywallParam, Any>(
            PaywallParam.PRODUCT_ID to productId,
            PaywallParam.PRODUCT_NAME to productName,
            PaywallParam.CURRENCY to currency,
            PaywallParam.VALUE to price,
            PaywallParam.PAYWALL_PLACEMENT to placement,
            PaywallParam.PAYWALL_CODE to paywallCode.toString(),
            PaywallParam.LIMIT_CODE to limitCode.toString()
        )

        viewModel.paywallTrackingService.trackEvent(
            PaywallEvent.GENERAL_IN_APP_PURCHASE, param3
        )

        if (isTrial) {
            viewModel.paywallTrackingService.trackEvent(PaywallEvent.TRIAL_START, param3)
        }

        // Only the exact type "subs" counts as a subscription; any other value is logged as a
        // one-time purchase.
        if (type == "subs") {
            viewModel.paywallTrackingService.trackEvent(PaywallEvent.DIRECT_SUBSCRIBE, param3)
        } else {
            viewModel.paywallTrackingService.trackEvent(PaywallEvent.PURCHASED, param3)
        }

        // Event name is the purchase event name suffixed with the given parameter
        viewModel.paywallTrackingService.trackEvent(
            PaywallEvent.IAP_PURCHASE_NAME.eventName + parameter, param3
        )
    }

    /**
     * Logs one checkout-start event with the same fields as the purchase events, minus any
     * duration.
     */
    internal fun trackIAPCheckoutStarted(
        productId: String,
        productName: String,
        currency: String,
        value: String,
        placement: String,
        paywallCode: Int,
        limitCode: String?
    ) {
        val params = mutableMapOf<PaywallParam, Any>(
            PaywallParam.PRODUCT_ID to productId,
            PaywallParam.PRODUCT_NAME to productName,
            PaywallParam.CURRENCY to currency,
            PaywallParam.VALUE to value,
            PaywallParam.PAYWALL_PLACEMENT to placement,
            PaywallParam.PAYWALL_CODE to paywallCode.toString(),
            PaywallParam.LIMIT_CODE to limitCode.toString()
        )
        viewModel.paywallTrackingService.trackEvent(
            PaywallEvent.IAP_PURCHASE_CHECKOUT_STARTED,
            params
        )
    }

    /**
     * Logs a checkout-failure event; it builds the same parameter map as trackIAPCheckoutStarted.
     */
    internal fun trackIAPCheckoutFailed(
        productId: String,
        productName: String,
        currency: String,
        value: String,
        placement: String,
        paywallCode: Int,
        limitCode: String?
    ) {
        val params = mutableMapOf<PaywallParam, Any>(
            PaywallParam.PRODUCT_ID to productId,
            PaywallParam.PRODUCT_NAME to productName,
            PaywallParam.CURRENCY to currency,
            PaywallParam.VALUE to value,
            PaywallParam.PAYWALL_PLACEMENT to placement,
            PaywallParam.PAYWALL_CODE to paywallCode.toString(),
            PaywallParam.LIMIT_CODE to limitCode.toString()
        )
        viewModel.paywallTrackingService.trackEvent(
            PaywallEvent.IAP_PURCHASE_CHECKOUT_FAILED,
            params
        )
    }

    companion object {
        /**
         * Builds the launch intent using the same extra keys that onCreate reads; a null
         * limitPlacement is stored and later read back as null.
         */
        fun newInstance(
            context: Context,
            storeCondition: String,
            limitPlacement: String? = null,
            isOpenCountDown: Boolean = false
        ): Intent = Intent(context, PaywallActivity::class.java).apply {
            putExtra("store_condition", storeCondition)
            putExtra("limit_placement", limitPlacement)
            putExtra("is_open_count_down", isOpenCountDown)
        }
    }
}
