package com.lanvirix.android.hiddencamera.ui.main

import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingEvent
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Main screen's calls to the backend; the device id of receipts is the one stored at start.
 */
class MainViewModel(
    val onboardingTrackingService: OnboardingTrackingService,
    val paywallTrackingService: PaywallTrackingService,
    val networkRepository: NetworkRepository,
) : BaseViewModel() {

    fun referralCodeAccepts(referralCode: String, deviceId: String) =
        networkRepository.referralCodeAccepts(referralCode, deviceId)

    fun getUserInfo() = networkRepository.getUserInfo()

    /**
     * Uses the locally stored UUID, not an id from the caller.
     */
    fun verifyReceipt(type: String, request: ReceiptRequest) =
        networkRepository.verifyReceipt(type, localRepository.getUUID(), request)

    /**
     * Unlike verifyReceipt, the device id here comes from the caller.
     */
    fun registerDeviceToken(androidDeviceId: String, request: DeviceRequest) =
        networkRepository.registerDeviceToken(androidDeviceId, request)

    fun sendFirstHomeEvent() {
        // The event carries no parameters.
        onboardingTrackingService.trackEvent(OnboardingEvent.FIRST_HOME, emptyMap())
    }
}
