package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import io.reactivex.rxjava3.exceptions.CompositeException.WrappedPrintStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn

/**
 * Handles a finished purchase. It tracks it, then either verifies the receipt with the server or
 * closes the paywall when no product was passed in.
 */
class PurchasesUpdatedAction(
    private val fragment: PaywallFirstOptionFragment,
    private val productSelected: ProductDetails?,
    private val purchase: Purchase
) {
    suspend fun invokeSuspend() {
        // The tracking config is matched against the fragment's current selection, not the
        // productSelected given to this class, and the two may differ.
        val productTracking = fragment.productsConfig?.firstOrNull {
            it.productId == fragment.productSelected?.productId
        }
        val currency =
            (WrappedPrintStream.getPriceStr(fragment.productSelected)) ?: ""
        val revenue = fragment.productSelected?.let {
            (WrappedPrintStream.getCurrency(it))
        } ?: ""
        (fragment.activity as? PaywallActivity)?.trackInAppPurchase(
            paywallScreenId = fragment.paywallItem?.content?.paywallCode ?: 1,
            productId = productTracking?.productId ?: "",
            productName = productTracking?.name ?: "",
            productPrice = currency,
            productCurrency = revenue,
            paywallCampaign = fragment.storeCondition,
            isTrial = productTracking?.isTrial ?: false,
            productType = productTracking?.type ?: "subs",
            productParameter = productTracking?.parameter ?: "",
            limitPlacement = fragment.limitPlacement
        )
        // This suspends without blocking a thread, so cancelling the caller's scope here also
        // skips verification.
        delay(1000)
        val apiCallback: (Pair<String?, String?>) -> Unit =
            object : (Pair<String?, String?>) -> Unit {
            override fun invoke(p1: Pair<String?, String?>) {
                val token = p1.first
                // A null or empty token ends the callback with no PURCHASE token tracked.
                if (token.isNullOrEmpty()) {
                    return
                } else {
                    (fragment.activity as? PaywallActivity)?.trackToken(PaywallTrackingType.PURCHASE, token)
                }
            }
        }
        if (productSelected != null) {
            val productDetails =
                fragment.productsConfig?.find { it.productId == productSelected.productId }
            val productType = productDetails?.type
            // Subscriptions and in-app products are sent in different request fields
            val request = if (productType == "subs") ReceiptRequest(
                bundleId = purchase.packageName,
                productId = productSelected.zzc,
                purchaseToken = purchase.purchaseToken
            ) else ReceiptRequest(
                bundleId = purchase.packageName,
                productIdInApp = productSelected.zzc,
                purchaseToken = purchase.purchaseToken
            )
            // A missing type is sent as "subs" here, while the request above fills productIdInApp
            // for it. Collection is tied to the fragment's lifecycleScope and stops when that
            // scope ends.
            fragment.viewModel.verifyReceipt((productType ?: "subs"), request)
                .onSuccess(VerifyPurchaseSuccessHandler(fragment, apiCallback))
                .onError(VerifyPurchaseErrorHandler(fragment, apiCallback))
                .launchIn(fragment.lifecycleScope)
        } else {
            // The result is set before finish() so the caller receives OK, and the close animation
            // runs after finish().
            fragment.activity?.let { setResultOk(it) }
            fragment.activity?.finish()
            fragment.activity?.let { animationCloseTopToBottom(it) }
        }
    }
}
