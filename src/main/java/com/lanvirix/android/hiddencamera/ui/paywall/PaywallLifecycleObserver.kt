/*
 * Decides whether a paywall may open for a placement, launches it for a result and passes the
 * outcome to caller callbacks. The observer must be added to the activity's lifecycle before
 * anything calls requestPurchased, because onCreate sets the start time, the lateinit view model
 * and the result launcher, and requestPurchased reads all three. requestPurchased stores its
 * callbacks in fields that the launcher's result handler reads later, so a newer request replaces
 * the callbacks of an older one still open. A placement that is off sends -1 to onLimited, and an
 * existing purchase sends -1 to onPurchased.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.animationOpenBottomToTop
import java.util.Locale

class PaywallLifecycleObserver(private val activity: BaseActivity) : DefaultLifecycleObserver {

    /**
     * The empty handler discards any exception thrown in launched blocks, and SupervisorJob keeps
     * one failed launch from cancelling the scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    private var billingLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var viewModel: PaywallViewModel

    /**
     * Set in onCreate, so TIME_ON_PAYWALL counts seconds since the owner was created.
     */
    private var startedTime = 0L

    /**
     * These no-op defaults are replaced on each accepted request and are invoked from the launcher
     * callback registered in onCreate.
     */
    private var onLimited: (Int) -> Unit = {}
    private var onPurchased: (Int) -> Unit = {}
    private var onCountDownShowed: () -> Unit = {}

    internal fun requestPurchased(
        storeCondition: StoreCondition,
        limitCondition: String? = null,
        onLimited: (Int) -> Unit = {},
        onPurchased: (Int) -> Unit = {},
        onCountDownShowed: () -> Unit = {}
    ) {
        // When the config or its value is null, toString yields the text "null" rather than
        // failing.
        val paywallCode = RemoteConfigManager.instance?.paywallConfig?.activePaywall.toString()
        val placementConfig = RemoteConfigManager.instance?.placementConfig?.placements

        // Integer division truncates, so 90,900 ms becomes 90. If no first-open date is stored,
        // the value is 0, and this counts seconds since the epoch.
        val timeFirstOpenAppInSeconds = (System.currentTimeMillis() - viewModel.timeFirstOpenApp) / 1000
        val timeEnteredOnboardingInSeconds = (System.currentTimeMillis() - startedTime) / 1000

        // A missing config or placements object counts as off for every placement.
        val canShowPaywall = when (storeCondition) {
            StoreCondition.ONBOARDING -> placementConfig?.onboarding ?: false
            StoreCondition.LIMIT -> placementConfig?.limit ?: false
            StoreCondition.REOPEN -> placementConfig?.reOpen ?: false
            StoreCondition.SETTING -> placementConfig?.setting ?: false
            StoreCondition.ICON -> placementConfig?.icon ?: false
            StoreCondition.NOTIFICATION -> placementConfig?.notification ?: false
        }

        // Returns before the fields are updated, so any earlier request's callbacks stay stored.
        if (!canShowPaywall) {
            onLimited.invoke(-1)
            return
        }

        // A null limitCondition is sent as the text "null".
        val maps = mutableMapOf(
            PaywallParam.PAYWALL_CODE to paywallCode,
            PaywallParam.PAYWALL_PLACEMENT to storeCondition.value,
            PaywallParam.COUNTRY to Locale.getDefault().country.toString(),
            PaywallParam.LIMIT_CODE to limitCondition.toString(),
            PaywallParam.TIME_TO_EVENT to timeFirstOpenAppInSeconds.toString(),
            PaywallParam.TIME_ON_PAYWALL to timeEnteredOnboardingInSeconds.toString()
        )

        // Stored before launching so the result handler reaches this request's callbacks.
        this.onLimited = onLimited
        this.onPurchased = onPurchased
        this.onCountDownShowed = onCountDownShowed

        uiScope.launch {
            // Checked inside the coroutine, so an already purchased user gets onPurchased(-1)
            // without any screen opening.
            if (PaywallManager.instance?.isPurchased == true) {
                onPurchased.invoke(-1)
                return@launch
            }

            val intent =
                PaywallActivity.newInstance(activity, storeCondition.value, limitCondition)
            if (billingLauncher != null) {
                billingLauncher?.launch(intent)
                // Onboarding slides in from the right, and every other host uses the bottom-to-top
                // animation.
                if (activity is OnboardingActivity) {
                    activity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.nothing
                    )
                } else animationOpenBottomToTop(activity)
                // The view event is sent only when a launch actually happens.
                viewModel.paywallTrackingService.trackEvent(PaywallEvent.PAYWALL_VIEWS, maps)
            } else {
                onPurchased.invoke(-1)
            }
        }
    }

    /**
     * Registering here ties the launcher to the owner's lifecycle; when the paywall closes, OK goes
     * to onPurchased and any other result to onLimited, after onCountDownShowed when the countdown
     * offer was shown.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Taken when the owner is created, not when a paywall opens.
        startedTime = System.currentTimeMillis()

        viewModel = ViewModelProvider(activity).get(PaywallViewModel::class.java)
        // androidx refuses registration once the owner is at least STARTED, so this has to happen
        // here.
        billingLauncher =
            activity.activityResultRegistry.register("key", owner, ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data?.getBooleanExtra("count_down_showing", false) == true) {
                    onCountDownShowed.invoke()
                }
                if (result.resultCode == Activity.RESULT_OK) {
                    // Activity.RESULT_OK is -1, so callers get the same -1 here as on the early
                    // paths.
                    onPurchased.invoke(result.resultCode)
                } else {
                    onLimited.invoke(result.resultCode)
                }
            }
    }
}
