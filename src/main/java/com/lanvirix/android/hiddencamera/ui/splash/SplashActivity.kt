/*
 * Splash screen that prepares local state on each launch, works out the user type, then routes to
 * onboarding, the referral screen or the main screen. afterViewCreated syncs the countdown
 * setting, device id and daily scan limits, then waits for remote config and billing before
 * calling handleCheckUserType and proceedToNextStep in that order. The user type is written to
 * viewModel.userType from receipt verification, a stored referral unlock time, or a FREE default.
 * proceedToNextStep reads the referral code and discount flag from the launch intent and clears
 * it. processToNextScreen and navigateToMain then start the next activity and finish this one.
 */
package com.lanvirix.android.hiddencamera.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Product
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.data.tracking.reopen.ReopenEvent
import com.lanvirix.android.hiddencamera.databinding.ActivitySplashBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingActivity
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.referral.ReferralActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.getReferralCode
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

/**
 * Lint's custom-splash-screen warning is suppressed because this activity is itself the launch
 * screen.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(R.layout.activity_splash) {

    private val binding by viewBinding(ActivitySplashBinding::inflate)

    /**
     * Holds localRepository, networkRepository, reopenTrackingService and the mutable userType
     * used throughout; viewModels() scopes it to this activity so it survives configuration
     * changes.
     */
    val viewModel: SplashViewModel by viewModels()

    /**
     * Set only on referral routes; processToNextScreen and navigateToMain read it to add the extra
     * and the clear-task flags. Locals in proceedToNextStep shadow it, hence the
     * this@SplashActivity qualifier there.
     */
    var referralCode: String? = null

    /**
     * No ad container on this screen, so the base class gets null.
     */
    override val viewAds: FrameLayout? get() {
        return null
    }

    override fun afterViewCreated() {
        // Fallback used when there is no RemoteConfigManager instance or the countdown config or
        // its dailyCountDownTime is null.
        val maxValue = 900L
        val dailyCountDownTime = RemoteConfigManager.instance?.let {
            if (
                it.paywallCountDownConfig != null &&
                it.paywallCountDownConfig?.dailyCountDownTime != null
            )
                it.paywallCountDownConfig?.dailyCountDownTime?.toLong() ?: maxValue
            else
                maxValue
        } ?: maxValue
        val oldDailyCountDownTime = viewModel.localRepository.getDailyCountdownTime()
        // Example: stored 900, remote 600 gives 600 stored and the running countdown reset. Equal
        // values leave the countdown alone, so it carries on across launches.
        if (oldDailyCountDownTime != dailyCountDownTime) {
            viewModel.localRepository.setDailyCountdownTime(dailyCountDownTime)
            viewModel.localRepository.resetCountdownTime()
        }

        val deviceId = viewModel.localRepository.getUUID()
        // Written only when blank, so the first stored id is kept on later launches.
        if (deviceId.isBlank()) {
            viewModel.localRepository.setUUID(getAndroidDeviceId())
        }

        // Day number with a 7 hour offset; the scan limits reset when it changes
        val currentDueDateLimitScan = (System.currentTimeMillis() + 25200000) / (24 * 60 * 60 * 1000)
        val dueDateLimitScan = viewModel.localRepository.getDueDateLimitScan()
        // With the offset the day index changes when UTC time passes 17:00, so the four scan
        // counters go back to zero at most once per such day.
        if (currentDueDateLimitScan != dueDateLimitScan) {
            viewModel.localRepository.setDueDateLimitScan(currentDueDateLimitScan)
            viewModel.localRepository.setLimitScanBluetooth(0)
            viewModel.localRepository.setLimitScanMagnetic(0)
            viewModel.localRepository.setLimitScanInfrared(0)
            viewModel.localRepository.setLimitScanNetwork(0)
        }

        // Overwritten on every launch, so it holds the latest open time, not the first.
        viewModel.localRepository.setFirstTimeStampOpenApp(System.currentTimeMillis())

        // Once the config is in, billing tells whether a purchase is owned, which sets the user
        // type before routing.
        RemoteConfigManager.instance?.fetchAndActivate {
            val billingHelper = BillingHelper.getInstance()
            // Without a BillingHelper the user counts as not purchased and routing starts at once.
            if (billingHelper == null) {
                handleCheckUserType(false, null)
                proceedToNextStep()
            } else billingHelper.initBilling(this, {
                billingHelper.queryPurchasedProducts { purchase ->
                    PaywallManager.instance?.isPurchased = purchase != null
                    handleCheckUserType(purchase != null, billingHelper)
                    proceedToNextStep()
                }
            }, {})
        }
    }

    /**
     * Precedence is purchase with a helper, then an active referral trial, then FREE. The early
     * returns keep a lower rule from overwriting a higher one.
     */
    fun handleCheckUserType(isPurchased: Boolean, billingHelper: BillingHelper?) {
        val referralUnlockTime = viewModel.localRepository.getReferralUnlockTime()
        if (isPurchased && billingHelper != null) {
            // A second query fetches the Purchase object; if it is null, PREMIUM is set without
            // verification.
            billingHelper.queryPurchasedProductsWithPurchase { purchase ->
                if (purchase != null) {
                    verifyPurchaseUserType(purchase)
                } else {
                    viewModel.userType = UserTypeParam.PREMIUM.paramName
                }
            }
            return
        }
        // TRIAL applies only while the stored unlock time is non-empty and isUserTrialWithEndDate
        // accepts it.
        if (!referralUnlockTime.isNullOrEmpty() && isUserTrialWithEndDate(referralUnlockTime)) {
            viewModel.userType = UserTypeParam.TRIAL.paramName
            return
        }
        viewModel.userType = UserTypeParam.FREE.paramName
    }

    /**
     * Parses the purchase's originalJson into a Product, finds its ProductConfig and asks the
     * server whether it is a free trial.
     */
    private fun verifyPurchaseUserType(purchase: Purchase) {
        val product = Gson().fromJson(purchase.originalJson, Product::class.java)
        // Every paywall group's products are flattened into one list and the first config with a
        // matching productId wins. A missing paywall config gives null, which leads to PREMIUM.
        val productConfig = RemoteConfigManager.instance?.paywallConfig?.items?.let { items ->
            ArrayList<ProductConfig>().apply { items.forEach { addAll(it.value.products) } }
        }?.find { it.productId == product?.productId }
        if (productConfig != null) {
            // Example: type "in-app" with id "x" gives Pair(null, "x"), so inAppId is "x" and
            // subsId null. Any other type puts the id in subsId instead.
            val (subsId, inAppId) = if (productConfig.type == "in-app") {
                Pair(null, productConfig.productId)
            } else {
                Pair(productConfig.productId, null)
            }
            val request = ReceiptRequest(product.packageName, inAppId, subsId, product.purchaseToken)
            viewModel.networkRepository.verifyReceipt(productConfig.type, getAndroidDeviceId(), request)
                .bindError(viewModel)
                .bindLoading(viewModel)
                .onSuccess {
                    // The server decides between TRIAL and PREMIUM; a null data or a false flag
                    // gives PREMIUM.
                    if (it.data?.isFreeTrial == true) {
                        viewModel.userType = UserTypeParam.TRIAL.paramName
                    } else {
                        viewModel.userType = UserTypeParam.PREMIUM.paramName
                    }
                }
                .onError {
                    // On failure the user stays PREMIUM, since billing already reported an owned
                    // purchase.
                    viewModel.userType = UserTypeParam.PREMIUM.paramName
                }
                .launchIn(lifecycleScope)
        } else {
            viewModel.userType = UserTypeParam.PREMIUM.paramName
        }
    }

    /**
     * Runs the same verification as verifyPurchaseUserType but fetches the purchase itself. A null
     * purchase makes fromJson return null, and with no config found the user is set to PREMIUM.
     */
    fun handleUserTypeWithPremium(billingHelper: BillingHelper) {
        billingHelper.queryPurchasedProductsWithPurchase { purchase ->
            val product = Gson().fromJson(purchase?.originalJson, Product::class.java)
            val productConfig = RemoteConfigManager.instance?.paywallConfig?.items?.let { items ->
                ArrayList<ProductConfig>().apply { items.forEach { addAll(it.value.products) } }
            }?.find { it.productId == product?.productId }
            if (productConfig == null) {
                viewModel.userType = UserTypeParam.PREMIUM.paramName
            } else {
                val (subsId, inAppId) = if (productConfig.type == "in-app") {
                    Pair(null, productConfig.productId)
                } else {
                    Pair(productConfig.productId, null)
                }
                val request =
                    ReceiptRequest(product!!.packageName, inAppId, subsId, product.purchaseToken)
                viewModel.networkRepository.verifyReceipt(productConfig.type, getAndroidDeviceId(), request)
                    .bindError(viewModel)
                    .bindLoading(viewModel)
                    .onSuccess {
                        if (it.data?.isFreeTrial == true) {
                            viewModel.userType = UserTypeParam.TRIAL.paramName
                        } else {
                            viewModel.userType = UserTypeParam.PREMIUM.paramName
                        }
                    }
                    .onError {
                        viewModel.userType = UserTypeParam.PREMIUM.paramName
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    fun proceedToNextStep() {
        // The referral code is parsed from the deep-link URI, or from an empty string when the
        // launch has no data.
        val referralCode = getReferralCode(intent.data?.toString().orEmpty())
        val isOpenFromDiscountPaywall = intent.getBooleanExtra("open_from_discount_paywall", false)
        // The launch intent is emptied and then replaced, so later reads of intent do not see the
        // deep link again. Only the discount flag is carried into the new Intent, where
        // processToNextScreen reads it.
        intent.data = null
        intent.action = null
        intent.replaceExtras(Bundle.EMPTY)
        intent = Intent()
        if (isOpenFromDiscountPaywall) {
            intent.putExtra("open_from_discount_paywall", true)
        }
        if (referralCode != null) {
            // On first open, a referral code sends the user straight to onboarding with the code,
            // finishing the splash.
            if (viewModel.localRepository.getFirstTimeOpenApp()) {
                this@SplashActivity.referralCode = referralCode
                val intent = Intent(this@SplashActivity, OnboardingActivity::class.java).apply {
                    this@SplashActivity.referralCode?.let {
                        putExtra("referral_code", it)
                        // The clear-task flags are set inside the let, so only when a code is
                        // present.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
                startActivity(intent)
                finish()
                return
            } else {
                val accessToken = viewModel.localRepository.getAccessToken()
                // With no access token the code is kept. As task root the user goes through normal
                // routing, which carries the code. Otherwise the referral screen opens directly.
                if (accessToken.isEmpty()) {
                    this@SplashActivity.referralCode = referralCode
                    if (isTaskRoot) {
                        processToNextScreen(false)
                    } else {
                        openActivity(ReferralActivity::class.java) {
                            putBoolean("has_referral_code", true)
                            putString("referral_code", this@SplashActivity.referralCode)
                        }
                        finish()
                    }
                } else if (accessToken.isNotEmpty()) {
                    val deviceId = getAndroidDeviceId()
                    // With a token, the server's referral status for this device decides the
                    // route. Only hasAccepted == false continues; true or null data falls back to
                    // normal routing.
                    viewModel.networkRepository.referralStatus(deviceId)
                        .bindError(viewModel)
                        .bindLoading(viewModel)
                        .onSuccess {
                            val isNotAccepted = it.data?.hasAccepted == false
                            if (isNotAccepted) {
                                this@SplashActivity.referralCode = referralCode
                                if (isTaskRoot) {
                                    processToNextScreen(false)
                                } else {
                                    val deviceId = getAndroidDeviceId()
                                    // Off the task root, the code is accepted for this device and
                                    // then user info is reloaded to decide the user type.
                                    viewModel.networkRepository.referralCodeAccepts(referralCode, deviceId)
                                        .bindError(viewModel)
                                        .bindLoading(viewModel)
                                        .onSuccess {
                                            viewModel.networkRepository.getUserInfo()
                                                .bindError(viewModel)
                                                .bindLoading(viewModel)
                                                .onSuccess {
                                                    // A premium account just closes the splash, with no
                                                    // further routing here.
                                                    if (it.data?.isPremium == true) {
                                                        viewModel.userType = UserTypeParam.PREMIUM.paramName
                                                        finish()
                                                    } else {
                                                        val trialEndDate = it.data?.trialEndDate
                                                        if (trialEndDate != null) {
                                                            val isUserTrial = isUserTrialWithEndDate(trialEndDate)
                                                            PaywallManager.instance?.isPurchased = isUserTrial
                                                            // The shared LiveData singletons are created on
                                                            // first use before being updated. The countdown is
                                                            // marked changed only when the user is not on a
                                                            // trial.
                                                            if (PaywallStatusLiveData.instance == null)
                                                                PaywallStatusLiveData.instance = PaywallStatusLiveData()
                                                            (PaywallStatusLiveData.instance as PaywallStatusLiveData).value = isUserTrial
                                                            if (PaywallCountDownLiveData.instance == null)
                                                                PaywallCountDownLiveData.instance = PaywallCountDownLiveData()
                                                            (PaywallCountDownLiveData.instance as PaywallCountDownLiveData).setChanged(!isUserTrial)

                                                            if (isUserTrial) {
                                                                // Storing the converted end date as the referral
                                                                // unlock time lets handleCheckUserType report TRIAL
                                                                // on later launches.
                                                                val expireDateNotify = expiredDayToDateTime(trialEndDate)
                                                                if (expireDateNotify != null) {
                                                                    viewModel.localRepository.setReferralUnlockTime(expireDateNotify)
                                                                }
                                                                viewModel.userType = UserTypeParam.TRIAL.paramName
                                                            } else {
                                                                viewModel.userType = UserTypeParam.FREE.paramName
                                                            }

                                                            finish()
                                                        }
                                                        // In the non-premium branch the referral screen
                                                        // opens with the code whether or not a trial end
                                                        // date came back.
                                                        openActivity(ReferralActivity::class.java) {
                                                            putBoolean("has_referral_code", true)
                                                            putString("referral_code", referralCode)
                                                        }
                                                    }
                                                }
                                                .onError {
                                                    // Any failure in this chain falls back to normal
                                                    // routing without the new user type.
                                                    processToNextScreen(false)
                                                }
                                                .launchIn(this@SplashActivity.lifecycleScope)

                                        }.onError {
                                            processToNextScreen(false)
                                        }.launchIn(this@SplashActivity.lifecycleScope)
                                }
                            } else {
                                processToNextScreen(false)
                            }
                        }
                        .onError {
                            processToNextScreen(false)
                        }
                        .launchIn(this@SplashActivity.lifecycleScope)
                } else {
                    processToNextScreen(false)
                }
            }
        } else {
            // Without a referral code, the first-open flag only decides whether the next step is
            // delayed.
            val isFirstOpenApp = viewModel.localRepository.getFirstOpenAoa()
            processToNextScreen(isFirstOpenApp)
        }
    }

    fun processToNextScreen(isFirstOpenApp : Boolean = false) {
        // Running in lifecycleScope on the main thread lets the delay wait without blocking, and
        // the work is dropped if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFirstOpenApp) {
                // The one-second pause happens only on first open.
                delay(1000)
            }
            // Still flagged as first open: the first-open date is recorded and onboarding starts
            // with any referral code.
            if (viewModel.localRepository.getFirstOpenAoa()) {
                viewModel.localRepository.setFirstOpenDate(System.currentTimeMillis())
                val intent = Intent(this@SplashActivity, OnboardingActivity::class.java).apply {
                    referralCode?.let {
                        putExtra("referral_code", it)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
                startActivity(intent)
                finish()
            } else {
                val isShowRemoveAdsAfterReferUnlockTime = viewModel.localRepository.getReferralUnlockTime()
                // An active referral trial skips the paywall and goes straight to main.
                val isShow = isUserTrialWithEndDate(isShowRemoveAdsAfterReferUnlockTime)
                if (isShow) {
                    navigateToMain()
                } else {
                    // Reads the replacement intent built in proceedToNextStep, which keeps only
                    // this flag.
                    val isSplashOpenFromDiscountNotify = intent.getBooleanExtra("open_from_discount_paywall", false)
                    if (isSplashOpenFromDiscountNotify) {
                        // The paywall is requested with the NOTIFICATION condition, and both
                        // outcomes lead to main.
                        observer.requestPurchased(StoreCondition.NOTIFICATION, onPurchased = {
                            navigateToMain()
                        }, onLimited = {
                            navigateToMain()
                        })
                    } else {
                        // The reopen event is tracked only on this normal reopen path, before the
                        // REOPEN paywall, whose outcomes both lead to main.
                        viewModel.reopenTrackingService.trackEvent(ReopenEvent.REOPEN, emptyMap())
                        observer.requestPurchased(StoreCondition.REOPEN, onPurchased = {
                            navigateToMain()
                        }, onLimited = {
                            navigateToMain()
                        })
                    }
                }
            }
        }
    }

    fun navigateToMain() {
        // The clear-task flags are added only with a referral code; otherwise main starts normally
        // and the splash finishes.
        val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
            referralCode?.let {
                putExtra("referral_code", it)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        startActivity(intent)
        finish()
    }
}
