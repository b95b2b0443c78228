/*
 * Supports the paywall screens by keeping paywall counters and timestamps in shared preferences
 * through localRepository, forwarding tracking events and checking purchase receipts with the
 * network repository. The lifecycle observer reads timeFirstOpenApp and uses
 * paywallTrackingService directly to report views. Fixed preference keys join the stored values
 * that other code reads.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.response.ReceiptInfo
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.ads.AdsTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class PaywallViewModel(
    private val networkRepository: NetworkRepository,
    val paywallTrackingService: PaywallTrackingService,
    val adsTrackingService: AdsTrackingService
) : BaseViewModel() {

    /**
     * -1 means no countdown time is stored, which lets callers tell it apart from a countdown of
     * zero.
     */
    internal fun getRemainingCountdownTime(): Long =
        localRepository.sharedPreferences.getLong("KEY_REMAINING_COUNT_DOWN_TIME", -1L)

    /**
     * 0 when no date is stored.
     */
    internal val timeFirstOpenApp: Long
        get() = localRepository.sharedPreferences.getLong("first_open_date", 0L)

    internal fun setUserType(type: String) = localRepository.setUserType(type)

    internal fun trackTimeOnPaywallToSkip(param: Map<PaywallParam, Any>) {
        paywallTrackingService.trackEvent(PaywallEvent.TIME_ON_PAYWALL_TO_SKIP, param)
    }

    internal fun trackEventParam(params: Map<PaywallParam, Any>, event: PaywallEvent) {
        paywallTrackingService.trackEvent(event, params)
    }

    /**
     * Counts a view of a normal paywall, as the default paywall does in its own setup.
     */
    internal fun paywallViewAmount() {
        // Both counters are read and then written back plus one in a single editor, so 0 and 2
        // become 1 and 3. commit writes synchronously on the calling thread.
        val preferences = localRepository.sharedPreferences
        preferences.edit()
            .putInt("paywall_view_amount", preferences.getInt("paywall_view_amount", 0) + 1)
            .putInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", preferences.getInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", 0) + 1)
            .commit()
    }

    internal fun setCountShowPaywallCountDownOfDay() = localRepository.increaseCountDownViewPaywall()

    /**
     * Tracks the purchase the backend has confirmed, with the store's product details.
     */
    internal fun trackCheckoutCompleted(receipt: ReceiptInfo, product: ProductDetails, placement: String) {
        // The event name is IAP_PURCHASE_NAME's name with "completed" added. A missing product id,
        // currency or price is sent as an empty string.
        paywallTrackingService.trackEvent(
            PaywallEvent.IAP_PURCHASE_NAME.eventName + "completed",
            mapOf(
                PaywallParam.PRODUCT_ID to receipt.productId.orEmpty(),
                PaywallParam.PRODUCT_NAME to product.name,
                PaywallParam.CURRENCY to product.getCurrency().orEmpty(),
                PaywallParam.VALUE to product.getPriceStr().orEmpty(),
                PaywallParam.PAYWALL_PLACEMENT to placement
            )
        )
    }

    /**
     * Sends an empty device id when none is stored, and binds the call's loading and error state
     * to this view model.
     */
    fun verifyReceipt(
        type: String,
        request: ReceiptRequest,
    ) = networkRepository.verifyReceipt(
        type,
        localRepository.sharedPreferences.getString("DEVICE_ID", "") ?: "",
        request
    )
        .bindLoading(this).bindError(this)
}
