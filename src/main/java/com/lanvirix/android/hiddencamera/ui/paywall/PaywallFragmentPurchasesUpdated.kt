/*
 * Handles a finished purchase on the paywall. It reports the purchase for tracking, waits one
 * second, then either verifies the receipt through the view model or, when no product was
 * selected, goes to the rating and thank-you flow. All work goes through the given
 * PaywallFragment's productsConfig, productPurchased, viewModel and lifecycleScope. handlePurchase
 * must run in a coroutine because of the pause, and the verification result arrives later from a
 * flow collected in that scope.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn

class PaywallFragmentPurchasesUpdated(
    private val paywallFragment: PaywallFragment,
    private val productSelected: ProductDetails?,
    private val purchase: Purchase
) {
    suspend fun handlePurchase() {

        paywallFragment.apply {
            // Tracking looks up the fragment's productPurchased, whereas verification below uses
            // the constructor's productSelected, so the two can refer to different products.
            val productConfig =
                productsConfig?.find { product ->
                    productPurchased?.productId == product.productId
                }

            val productName = productConfig?.name.orEmpty()
            val productId = productConfig?.productId.orEmpty()
            val priceStr = productPurchased.getPriceStr()
            val currency = productPurchased?.getCurrency().orEmpty()
            (activity as? PaywallActivity)?.apply {
                // Runs only when the host activity is a PaywallActivity; missing values become
                // paywall code 1, type SUBS and empty strings.
                trackInAppPurchase(
                    paywallItem?.content?.paywallCode ?: 1,
                    productId,
                    productName,
                    priceStr.orEmpty(),
                    currency,
                    storeCondition,
                    productConfig?.isTrial == true,
                    productConfig?.type ?: BillingClient.ProductType.SUBS,
                    productConfig?.parameter.orEmpty(),
                    limitPlacement
                )
            }
        }

        delay(1000)

        productSelected?.also {
            paywallFragment.apply {
                // SUBS configs put the id in subscriptionId and all others in productId; with no
                // matching config, the request uses productId while the type passed on falls back
                // to SUBS.
                val onHandleVerifyPurchase: () -> Unit = {
                    val productConfig =
                        productsConfig?.find { product ->
                            it.productId == product.productId
                        }
                    val productType = productConfig?.type
                    val request = if (productType == BillingClient.ProductType.SUBS)
                        ReceiptRequest(
                            purchase.packageName,
                            subscriptionId = it.productId,
                            purchaseToken = purchase.purchaseToken
                        )
                    else
                        ReceiptRequest(
                            purchase.packageName,
                            productId = it.productId,
                            purchaseToken = purchase.purchaseToken
                        )
                    viewModel.verifyReceipt(
                        productType ?: BillingClient.ProductType.SUBS,
                        request
                    )
                        .onSuccess { response ->
                            handleVerifyPurchase(response) {
                                onHandledVerifyPurchaseSuccess()
                            }
                        }
                        .onError { error ->
                            handleVerifyPurchaseError(error) {
                                // A failed verification shows a toast, then ends on the same
                                // onHandledVerifyPurchaseSuccess call as a success.
                                toastTitleSubtitle(
                                    titleResId = R.string.message_request_verify_google_error,
                                    onBackToHome = {
                                        onHandledVerifyPurchaseSuccess()
                                    }
                                )
                            }
                        }
                        .launchIn(lifecycleScope)
                }

                // The flow launched here keeps collecting after handlePurchase returns and stops
                // when the fragment's lifecycleScope is cancelled.
                onHandleVerifyPurchase()
            }
        } ?: (paywallFragment.activity as? BaseActivity)?.showRating(
            paywallFragment.viewModel.localRepository.isShowRating()
        ) {
            // Passed to showRating as its callback, along with the stored isShowRating flag.
            paywallFragment.onShowThankYouPopup()
        }
    }
}

// Tells the user with a toast, then goes on.
private fun Fragment.toastTitleSubtitle(@StringRes titleResId: Int, onBackToHome: () -> Unit) {
    // requireContext throws when the fragment is not attached.
    Toast.makeText(requireContext(), titleResId, Toast.LENGTH_LONG).show()
    // Toast.show does not wait, so the callback runs while the toast is still visible.
    onBackToHome()
}
