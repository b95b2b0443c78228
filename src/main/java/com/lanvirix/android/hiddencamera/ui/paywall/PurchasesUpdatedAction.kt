/*
 * Records a completed purchase with the paywall activity's tracking, then verifies its receipt
 * through the fragment's view model and closes the paywall with an OK result. invokeSuspend reads
 * product config, the current selection, paywall item and placement fields from the fragment.
 * Tracking runs first, then a one-second pause, then verification. The success and error handlers
 * both receive the same close callback. When no product is passed in, the screen closes at once
 * without verification.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn

class PurchasesUpdatedAction(
    private val fragment: PaywallFirstOptionFragment,
    private val productSelected: ProductDetails?,
    private val purchase: Purchase
) {
    suspend fun invokeSuspend() {
        // Tracking uses the fragment's current selection, not the constructor's productSelected.
        // With no match, the defaults below apply: empty strings, type "subs" and not a trial.
        val productTracking = fragment.productsConfig?.firstOrNull {
            it.productId == fragment.productSelected?.productId
        }
        // getPriceStr's result is passed as price and getCurrency's as currency. Either is "" when
        // the fragment has no selection, and paywallCode falls back to 1.
        val currency =
            fragment.productSelected.getPriceStr() ?: ""
        val revenue = fragment.productSelected?.let {
            it.getCurrency()
        } ?: ""
        (fragment.activity as? PaywallActivity)?.trackInAppPurchase(
            paywallCode = fragment.paywallItem?.content?.paywallCode ?: 1,
            productId = productTracking?.productId ?: "",
            productName = productTracking?.name ?: "",
            price = currency,
            currency = revenue,
            placement = fragment.storeCondition,
            isTrial = productTracking?.isTrial ?: false,
            type = productTracking?.type ?: "subs",
            parameter = productTracking?.parameter ?: "",
            limitCode = fragment.limitPlacement
        )
        // Suspends for 1000 ms between tracking and verification, so callers must run this inside
        // a coroutine.
        delay(1000)
        // After verifying, the user type is set and the paywall closes with OK.
        val onVerified: () -> Unit = {
            fragment.activity?.let { setResultOk(it) }
            fragment.activity?.finish()
            fragment.activity?.let { animationCloseTopToBottom(it) }
        }
        // Only the constructor's product decides whether verification runs.
        if (productSelected != null) {
            val productDetails =
                fragment.productsConfig?.find { it.productId == productSelected.productId }
            // A config type of "subs" fills subscriptionId in the request below. Any other value,
            // such as "inapp", fills productId instead.
            val productType = productDetails?.type
            // Subscriptions and in-app products are sent in different request fields
            val request = if (productType == "subs") ReceiptRequest(
                packageName = purchase.packageName,
                subscriptionId = productSelected.productId,
                purchaseToken = purchase.purchaseToken
            ) else ReceiptRequest(
                packageName = purchase.packageName,
                productId = productSelected.productId,
                purchaseToken = purchase.purchaseToken
            )
            // A missing type is sent as "subs" here, while the request above fills productId
            // for it. Collection is tied to the fragment's lifecycleScope and stops when that
            // scope ends.
            fragment.viewModel.verifyReceipt((productType ?: "subs"), request)
                .onSuccess { fragment.verifyPurchase(it, onVerified) }
                .onError { fragment.verifyPurchaseError(it, onVerified) }
                .launchIn(fragment.lifecycleScope)
        } else {
            // These are the same three steps as onVerified, run here without any receipt
            // verification.
            fragment.activity?.let { setResultOk(it) }
            fragment.activity?.finish()
            fragment.activity?.let { animationCloseTopToBottom(it) }
        }
    }
}
