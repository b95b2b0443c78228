/*
 * Runs the onboarding pager. It picks an onboarding variant code from remote config, builds the
 * pager adapter and indicator from that code, and logs a viewed event per page and a clicked event
 * per Next press, each tagged with the page's content name and the code. Next moves forward one
 * page. On the last page it may first show a pre-rating dialog once; a later press marks first
 * open as done and leaves for DemoActivity or, after the purchase check, MainActivity, passing
 * along any referral code. Back only steps one page left.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding

import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.OnBoardingType
import com.lanvirix.android.hiddencamera.data.models.VideoDemoConfig
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingEvent
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.ActivityOnboardingBinding
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoActivity
import com.lanvirix.android.hiddencamera.ui.rating.EnjoyDialogFragment
import com.lanvirix.android.hiddencamera.ui.rating.RatingManager
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.arch.extensions.onPageSelected
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.orZero
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity(R.layout.activity_onboarding) {
    val binding: ActivityOnboardingBinding by viewBinding(ActivityOnboardingBinding::inflate)
    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Set to false the first time Next is pressed on the last page, so the rating branch runs at
     * most once per activity instance; later presses on that page go to navigation instead.
     */
    private var isShowEnjoyDialog = true
    /**
     * Filled from the launching intent's extras at the end of afterViewCreated and forwarded as
     * "referral_code" to whichever activity opens next; stays null when the intent carried none.
     */
    private var referralCode: String? = null

    /**
     * Starts as the default variant and is replaced only when remote config returns a non-null
     * Int; the same code selects the adapter's pages and is attached to every tracked event.
     */
    private var onboardingCodeConfig = OnBoardingType.Default.code

    /**
     * This screen supplies no ad container.
     */
    override val viewAds: FrameLayout?
        get() = null

    override fun afterViewCreated() {
        // getInstance may return null, in which case the safe call yields null and the default
        // code is kept.
        val remoteConfigManager = RemoteConfigManager.getInstance()
        val onboardingCodeFromRemote = remoteConfigManager?.read<Int>(ConfigParam.ONBOARDING_CODE_CONFIG)
        if (onboardingCodeFromRemote != null) {
            onboardingCodeConfig = onboardingCodeFromRemote
        }
        val adapter = OnboardingPagerAdapter(supportFragmentManager, onboardingCodeConfig)

        binding.viewPager.adapter = adapter

        // The first page's viewed event is sent here directly at setup, using index 0 for the
        // content name and the plain ONBOARDING_1_VIEWED event.
        val contentValue = OnBoardingType.invoke(onboardingCodeConfig).getOnboardingContentValue(0)
        val onboardingCode = onboardingCodeConfig
        viewModel.trackEvent(
            OnboardingEvent.ONBOARDING_1_VIEWED,
            mapOf(
                OnboardingParam.CONTENT_NAME to contentValue,
                OnboardingParam.ONBOARDING_CODE to onboardingCode
            )
        )
        binding.viewPager.onPageSelected {
            // Each selected page is tracked with its own content and its own viewed event.
            val contentValue = OnBoardingType.invoke(onboardingCodeConfig).getOnboardingContentValue(it)
            val onboardingCode = onboardingCodeConfig
            viewModel.trackEvent(
                OnboardingEvent.ONBOARDING_1_VIEWED.plus(it),
                mapOf(
                    OnboardingParam.CONTENT_NAME to contentValue,
                    OnboardingParam.ONBOARDING_CODE to onboardingCode
                )
            )
        }
        binding.indicator.setViewPager(binding.viewPager)

        binding.btnNext.onClickedWithAvoidRapidAction {
            // The content name is looked up for the page showing when the button is pressed,
            // before any page change below.
            val contentValue = OnBoardingType.invoke(onboardingCodeConfig).getOnboardingContentValue(binding.viewPager.currentItem)
            val onboardingCode = onboardingCodeConfig
            // Indexes 0 and 1 get their own clicked events; every later index, including the last
            // page, logs the continue event. With three pages, pressing on page 2 logs
            // ONBOARDING_3_CONTINUE_CLICKED.
            when (binding.viewPager.currentItem) {
                0 -> {
                    viewModel.trackEvent(
                        OnboardingEvent.ONBOARDING_1_CLICKED,
                        mapOf(
                            OnboardingParam.CONTENT_NAME to contentValue,
                            OnboardingParam.ONBOARDING_CODE to onboardingCode
                        )
                    )
                }
                1 -> {
                    viewModel.trackEvent(
                        OnboardingEvent.ONBOARDING_2_CLICKED,
                        mapOf(
                            OnboardingParam.CONTENT_NAME to contentValue,
                            OnboardingParam.ONBOARDING_CODE to onboardingCode
                        )
                    )
                }
                else -> {
                    viewModel.trackEvent(
                        OnboardingEvent.ONBOARDING_3_CONTINUE_CLICKED,
                        mapOf(
                            OnboardingParam.CONTENT_NAME to contentValue,
                            OnboardingParam.ONBOARDING_CODE to onboardingCode
                        )
                    )
                }
            }
            // With adapter.count 3 the last index is 2. Only the first press there, while the flag
            // is still true, enters this branch; it neither advances nor leaves the screen,
            // whether or not the dialog is shown.
            if (binding.viewPager.currentItem == adapter.count - 1 && isShowEnjoyDialog) {
                isShowEnjoyDialog = false
                val remoteConfigManager = RemoteConfigManager.getInstance()
                // A missing manager or missing value becomes 0 through orZero.
                val numberShowPreRatingCreateContent =
                    remoteConfigManager?.read<Int>(ConfigParam.SHOW_PRE_RATING_CONFIG).orZero()
                // Worked example: limit 2 and stored count 1 gives 1 < 2, so the dialog is shown;
                // the result handler then stores 2, and the next time the check fails.
                if (viewModel.getNumberShowPreRatingCreateContent() < numberShowPreRatingCreateContent) {
                    val showFeedbackFragment =
                        EnjoyDialogFragment()

                    // The listener is registered before the dialog is shown, bound to this
                    // activity's lifecycle, and runs when a fragment result under this key is
                    // delivered.
                    supportFragmentManager.setFragmentResultListener(
                        "request_has_show_rating_app",
                        this@OnboardingActivity
                    ) { _, bundle ->
                        val isEnjoyApp = bundle.getBoolean(EnjoyDialogFragment.IS_ENJOY_APP)
                        // The stored count grows by one for each delivered result, not for each
                        // time the dialog is shown.
                        viewModel.setNumberShowPreRatingCreateContent(viewModel.getNumberShowPreRatingCreateContent() + 1)
                        val ratingManager = RatingManager.getInstance()
                        if (isEnjoyApp) {
                            ratingManager?.showRatingDefault(this)
                        } else {
                            ratingManager?.showRatingDefault(this)
                        }
                    }
                    showFeedbackFragment.showDialog(supportFragmentManager)
                }
            } else {
                // Page changes and navigation run in a coroutine tied to the activity's lifecycle,
                // so they are cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    // Reached on non-last pages, or on the last page once the rating branch has
                    // already been used.
                    if (binding.viewPager.currentItem < adapter.count - 1) {
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                    } else {
                        // First-open is cleared before a destination is chosen, so it is cleared
                        // on every route out of onboarding.
                        viewModel.isFirstOpenAoaApp(false)
                        val remoteConfigManager = RemoteConfigManager.getInstance()
                        val videoDemoConfig = remoteConfigManager?.read<VideoDemoConfig>(
                            ConfigParam.VIDEO_DEMO_CONFIG
                        )
                        // A null config, whether from a missing manager or a missing value, falls
                        // through to the purchase check.
                        if (videoDemoConfig != null && videoDemoConfig.isShowVideo) {
                            openActivity(DemoActivity::class.java) {
                                referralCode?.let {
                                    putString("referral_code", it)
                                }
                            }
                            finish()
                        } else {
                            // Both outcomes open MainActivity with the same referral extra and
                            // finish this activity.
                            observer.requestPurchased(
                                StoreCondition.ONBOARDING,
                                onPurchased = {
                                    openActivity(MainActivity::class.java) {
                                        referralCode?.let {
                                            putString("referral_code", it)
                                        }
                                    }
                                    finish()
                                },
                                onLimited = {
                                    openActivity(MainActivity::class.java) {
                                        referralCode?.let {
                                            putString("referral_code", it)
                                        }
                                    }
                                    finish()
                                }
                            )

                        }
                    }
                }
            }
        }
        // The callback is enabled from the start, so it consumes every back press; on page 0
        // nothing happens and the activity stays open.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    lifecycleScope.launch {
                        if (binding.viewPager.currentItem > 0) {
                            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                        }
                    }
                }
            }
        )
        // Read after the listeners are attached; click handlers run later on the main thread, so
        // they see this value.
        referralCode = intent.extras?.getString("referral_code")
    }
}
