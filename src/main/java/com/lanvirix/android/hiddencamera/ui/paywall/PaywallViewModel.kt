package com.lanvirix.android.hiddencamera.ui.paywall

import android.content.SharedPreferences
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.ads.AdsTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class PaywallViewModel(
    private val networkRepository: NetworkRepository,
    val paywallTrackingService: PaywallTrackingService,
    val adsTrackingService: AdsTrackingService
) : BaseViewModel() {

    /**
     * Returns -1 when no countdown time has been saved, so callers can tell "never started" from
     * zero.
     */
    internal val remainingCountdownTime: Long
        get() = (localRepository.sharedPreferences as SharedPreferences).getLong("KEY_REMAINING_COUNT_DOWN_TIME", -1L)

    /**
     * Returns 0 when the first open date was never stored.
     */
    internal val timeFirstOpenApp: Long
        get() = (localRepository.sharedPreferences as SharedPreferences).getLong("first_open_date", 0L)

    internal fun setUserType(type: String) = localRepository.setUserType(type)

    internal fun trackTimeOnPaywallToSkip(param: Map<String, String>) {
        paywallTrackingService.trackEvent(PaywallEvent.TIME_ON_PAYWALL_TO_SKIP, param)
    }

    /**
     * Sends the receipt with the saved device id, or an empty string if none is stored; loading
     * and error state are reported through this view model.
     */
    fun verifyReceipt(
        type: String,
        request: ReceiptRequest,
    ) = networkRepository.verifyReceipt(
        type,
        (localRepository.sharedPreferences as SharedPreferences).getString("DEVICE_ID", "") ?: "",
        request
    )
        .bindLoading(this).bindError(this)
}
