/*
 * Hosts a tabbed news pager and a premium area in its header that shows either a premium icon or a
 * countdown label, chosen from purchase state, remote config and counters in shared preferences.
 * onViewCreated wires views, initial icon state, listeners and LiveData observation in that order.
 * A combined purchase/countdown LiveData and the icon click both funnel into
 * handleShowViewCountDown, which starts or cancels the single countDownTimer. Tab selection
 * updates currentViewPagerItem, which drives per-tab tracking events.
 */
package com.lanvirix.android.hiddencamera.ui.news

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentNewsBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragmentTimer
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment
import com.lanvirix.android.hiddencamera.utils.LiveDataCombiner
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.animationOpenBottomToTop
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

@AndroidEntryPoint
class NewsFragment : Hilt_OTPFragment(6) {

    companion object {

        @JvmStatic
        fun newInstance() = NewsFragment()
    }

    /**
     * Resolved from the fragment's view, so it is usable only while the view exists.
     */
    val binding by viewBinding(FragmentNewsBinding::bind)

    internal val newsViewModel: NewsViewModel by viewModels()

    /**
     * Holds at most one timer; it is cancelled before being replaced and again in onDestroy so two
     * timers never run at once.
     */
    private var countDownTimer: CountDownTimer? = null

    private var currentViewPagerItem: Int = 0
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val countDownLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A missing intent, missing extras or missing key all evaluate to false, so the
            // referral dialog opens only on an explicit true.
            if (data != null && data.extras?.getBoolean("count_down_showing", false) == true){
                val countDownDialog = ReferralDialogFragment()
                countDownDialog.showDialog(childFragmentManager)
            }
        }

    /**
     * Returns null on every access; this fragment works through newsViewModel instead.
     */
    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initState()
        initListeners()
        observeData()
    }

    private fun initViews() {
        binding.imgPremium.applySystemWindowInsetsMargin(top = true)
        val adapter = NewsPagerAdapter(requireActivity())
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through tab clicks.
        binding.viewPager.isUserInputEnabled = false
        // Keeps every tab's page alive; with three tabs the limit is 3, so switching never
        // recreates a page.
        binding.viewPager.offscreenPageLimit = NewsTab.entries.size
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> tab.setText(NewsTab.entries[position].nameRes) }.attach()
    }

    private fun initState() {
        with(PaywallManager.getInstance()) {
            // A null manager counts as not purchased, so the icon is shown.
            if (this?.isPurchased == true) {
                binding.imgPremium.makeViewInvisible()
            } else {
                binding.imgPremium.makeViewVisible()
            }
        }
    }

    private fun initListeners() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                currentViewPagerItem = tab?.position ?: 0
                handleTrackingNewsTabEvent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.imgPremium.onClickedWithAvoidRapidAction {
            // If observer is null the click does nothing; the callback reruns the countdown check
            // once the countdown is shown.
            observer?.requestPurchased(
                storeCondition = StoreCondition.ICON, onCountDownShowed = { handleShowViewCountDown() }
            )
        }

        binding.tvCountDown.onClickedWithAvoidRapidAction {
            val intent = PaywallActivity.newInstance(
                requireActivity(),
                StoreCondition.ICON.value
            )
            // The result returns to countDownLauncher, which may open the referral dialog.
            countDownLauncher.launch(intent)
            requireActivity().animationOpenBottomToTop()
        }
    }

    private fun observeData() {
        LiveDataCombiner(PaywallStatusLiveData.getInstance(), PaywallCountDownLiveData.getInstance())
            .observe(viewLifecycleOwner) { value ->
                val (isPurchased, isCountDownEnabled) = value as Pair<*, *>
                // Branches are checked in order: (true, true) goes to handleShowViewCountDown,
                // which then hides both views because of the purchase; (true, false) hides the
                // icon; (false, any) only shows the icon; (null, true) tries the countdown; (null,
                // false) cancels it.
                if (isPurchased == true && isCountDownEnabled == true) {
                    //offer plan
                    handleShowViewCountDown()
                } else if (isPurchased == true) {
                    binding.imgPremium.makeViewInvisible()
                } else if (isPurchased == false) {
                    //show premium
                    binding.imgPremium.makeViewVisible()
                } else if (isCountDownEnabled == true) {
                    //offer plan
                    handleShowViewCountDown()
                } else if (isCountDownEnabled == false) {
                    //show premium
                    countDownTimer?.cancel()
                    binding.tvCountDown.makeViewGone()
                    with(PaywallManager.getInstance()) {
                        if (this != null && !this.isPurchased) {
                            binding.imgPremium.makeViewVisible()
                        }
                    }
                }
            }
    }

    private fun handleShowViewCountDown() {
        // Either config may be null; the defaults below then apply.
        val config = RemoteConfigManager.getInstance()
        val paywallCountDownConfig = config?.paywallCountDownConfig
        with(PaywallManager.getInstance()) {
            // A purchase hides both views and stops here without touching the timer.
            if (this?.isPurchased == true) {
                binding.tvCountDown.makeViewGone()
                binding.imgPremium.makeViewInvisible()
                return
            }
        }
        // Defaults: the offer needs more than 2 normal paywall shows and allows fewer than 3
        // countdown paywall shows.
        val showOfferDiscount = paywallCountDownConfig?.showOfferDiscount ?: 2
        val limitOfferCountDown = paywallCountDownConfig?.limitedPerDay ?: 3
        val isCountDownCompletedToday =
            newsViewModel.localRepository.isCountdownCompletedToday()
        val enableShowCountDown = paywallCountDownConfig?.isShow == true
        val shareRef = newsViewModel.localRepository.sharedPreferences
        val endTime =
            shareRef.getLong("KEY_REMAINING_COUNT_DOWN_TIME", -1L)
        val countShowPaywall = shareRef.getInt("KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN", 0)
        val countClickSign =
            shareRef.getInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", 0)
        // Every condition must hold. Example: endTime 5000, isShow true, not completed today,
        // countShowPaywall 1 < 3 and countClickSign 3 > 2 shows the label; countClickSign 2 fails
        // because the check is strictly greater.
        if (endTime > 0 && enableShowCountDown && !isCountDownCompletedToday
            && countShowPaywall < limitOfferCountDown && (countClickSign > showOfferDiscount)
        ) {
            binding.tvCountDown.makeViewVisible()
            // Rereads the same key with the same default, so remainingTime equals endTime.
            val remainingTime = shareRef.getLong(
                "KEY_REMAINING_COUNT_DOWN_TIME", -1L
            )

            // Any exception while creating or starting the timer is dropped, leaving the label
            // visible without a running timer.
            try {
                countDownTimer?.cancel()
                countDownTimer =
                    OTPFragmentTimer(remainingTime, this@NewsFragment, 1)
                countDownTimer?.start()
            } catch (_: Exception) {
            }
        } else {
            // Failing any condition stops the timer, hides the label and restores the icon for
            // non-purchasers.
            countDownTimer?.cancel()
            binding.tvCountDown.makeViewGone()
            //show icon
            with(PaywallManager.getInstance()) {
                if (this != null && !isPurchased) {
                    binding.imgPremium.makeViewVisible()
                }
            }
        }
    }

    internal fun handleTrackingNewsTabEvent() {
        // Positions are matched against enum ordinals; a position with no matching entry sends no
        // event.
        if (currentViewPagerItem == NewsTab.Report.ordinal) {
            newsViewModel.newsTrackingService.trackEvent(NewsEvent.NEWS_REPORTS_TAB_VIEWED, emptyMap())
        } else if (currentViewPagerItem == NewsTab.Articles.ordinal) {
            newsViewModel.newsTrackingService.trackEvent(NewsEvent.NEWS_ARTICLES_TAB_VIEWED, emptyMap())

        } else if (currentViewPagerItem == NewsTab.Videos.ordinal) {
            newsViewModel.newsTrackingService.trackEvent(NewsEvent.NEWS_VIDEOS_TAB_VIEWED, emptyMap())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it does not keep ticking after the fragment is destroyed.
        countDownTimer?.cancel()
    }
}
