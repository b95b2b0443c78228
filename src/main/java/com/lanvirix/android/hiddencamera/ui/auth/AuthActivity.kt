/*
 * Hosts the sign-in flow: on first creation it puts a login or account screen into the content
 * container, then sorts the user into paid, referral trial or free and sends OPTION_STARTED with
 * that type. For trial and free users the type is stored through the view model before tracking.
 * For paid users the stored type is tracked unchanged. handleCheckReferralCodeAccepts closes the
 * screen, first redeeming a referral code from the intent if there is one. registerDeviceToken
 * sends the device token on a process-wide scope.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity(R.layout.activity_auth) {

    val viewModel: AuthViewModel by viewModels()

    /**
     * Returns null because this layout has no view for ads.
     */
    override val viewAds: FrameLayout?
        get() = null

    override fun afterViewCreated() {
        // An empty access token means not logged in, so the login screen is shown; any other value
        // opens the account screen.
        // A fragment already restored into the container is kept.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            if (viewModel.localRepository.accessToken.isEmpty()) addFragment(
                R.id.contentFrame,
                LoginFragment()
            ) else addFragment(R.id.contentFrame, AccountFragment())
        }
        // Every branch below ends by reaching this, either directly or through onVerifyComplete,
        // so one OPTION_STARTED event is sent per branch.
        val onUserTypeChecked: (String) -> Unit = { userType ->
            viewModel.authenticationTrackingService.trackEvent(
                AuthenticationEvent.OPTION_STARTED, mapOf(AuthenticationParam.USER_TYPE to userType)
            )
        }
        val isPurchased = PaywallManager.instance?.isPurchased == true
        // True only when a "referral_unlock_time" string is stored and isUserTrialWithEndDate
        // accepts it; a missing value gives false.
        val isTrial = viewModel.localRepository.sharedPreferences
            .getString("referral_unlock_time", null)
            ?.let { isUserTrialWithEndDate(it) } == true
        // An active referral trial wins over a purchase. A purchased user without one keeps the
        // stored user type, which is tracked as it is.
        if (isPurchased && !isTrial) {
            // Passing true would store TRIAL first. Every call here passes false, so the callback
            // only tracks viewModel.userType.
            val onVerifyComplete: (Boolean) -> Unit = { isFreeTrial ->
                if (isFreeTrial) viewModel.setUserType(UserTypeParam.TRIAL.paramName)
                onUserTypeChecked(viewModel.userType)
            }
            // verify if purchase is still available
            if (PaywallManager.instance?.isPurchased == true) {
                val referralUnlockTime = viewModel.localRepository.sharedPreferences
                    .getString("referral_unlock_time", null)
                // The billing query runs only when no referral time is stored. A stored but
                // inactive time, for example an expired one, skips to the immediate tracking
                // below.
                if (referralUnlockTime.isNullOrEmpty()) {
                    val billingHelper = BillingHelper.instance
                    if (billingHelper != null) {
                        // With a billing helper, tracking waits for its purchase query callback.
                        // The return stops the method from also falling into the trial and free
                        // branches.
                        billingHelper.queryPurchasedProductsWithPurchase { onVerifyComplete(false) }
                        return
                    }
                    // Without a billing helper, the purchase query is skipped and the type is
                    // tracked right away.
                    onVerifyComplete(false)
                    return
                }
            }
            onVerifyComplete(false)
            return
        }
        if (isTrial) {
            viewModel.setUserType(UserTypeParam.TRIAL.paramName)
            onUserTypeChecked(UserTypeParam.TRIAL.paramName)
            return
        }
        // Users who are neither purchased nor on an active referral trial are stored and tracked
        // as FREE.
        viewModel.setUserType(UserTypeParam.FREE.paramName)
        onUserTypeChecked(UserTypeParam.FREE.paramName)
    }

    // Registers this device's push token for the signed-in user; the outcome changes nothing here,
    // and the request outlives this screen, which closes at once.
    internal fun registerDeviceToken(token: String) {
        // Collected on the process lifecycle scope rather than the activity's, so the request
        // keeps running after this activity finishes.
        viewModel.networkRepository.registerDeviceToken(getAndroidDeviceId(), DeviceRequest("android", token))
            .onSuccess { RegisterDeviceTokenResponseHandler()(it) }
            .onError { RegisterDeviceTokenErrorHandler()(it) }
            .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
    }

    internal fun handleCheckReferralCodeAccepts() {
        // handle a referral code passed in the intent
        val referralCode = intent?.getStringExtra("referral_code")
        // A null or empty extra skips the network call and closes at once.
        if (!referralCode.isNullOrEmpty()) {
            viewModel.referralCodeAccepts(
                referralCode,
                deviceId = this.getAndroidDeviceId()
            ).onSuccess {
                // Success and failure end the same way: result OK, finish, then the slide-out
                // animation.
                this.setResultOk { }
                this.finish()
                this.animationCloseRightToLeft()
            }.onError {
                this.setResultOk { }
                this.finish()
                this.animationCloseRightToLeft()
            }.launchIn(lifecycleScope)
            return
        }
        this.setResultOk { }
        this.finish()
        this.animationCloseRightToLeft()
    }

}
