/*
 * Shows the subscription management screen with no ad container. It wires the back image and an
 * unfilled cancel button, then asks BillingManager to show its continue-purchase prompt.
 */
package com.lanvirix.android.hiddencamera.ui.more.manage

import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.ui.paywall.BillingManager
import com.google.android.gms.internal.ads.nq0
import dagger.hilt.android.AndroidEntryPoint
import utils.onClick

@AndroidEntryPoint
class ManageSubscriptionActivity : BaseAdsActivity() {

    // view binding delegate for the activity layout
    private val binding by nq0.b(this, ManageSubscriptionBindingInflater)

    override fun getAdContainer(): FrameLayout? = null

    override fun initViews() {
        setupContentView()

        binding.apply {
            imgBack.onClick {
                onBackPressed()
            }
            setupButton(
                btnCancel,
                title = "Manage Subscription",
                fillBackground = false,
                onClickListener = {
                }
            )
        }

        binding.btnPremium.onClick {
        }

        // Both calls use safe access, so a null BillingManager.get() skips them; the restore
        // request sits inside the continue-purchase callback, so it runs only when that callback
        // is invoked.
        BillingManager.get()?.showContinuePurchase(this) {
            BillingManager.get()?.restoreSubscription {
            }
        }
    }

    private var title = ""
}
