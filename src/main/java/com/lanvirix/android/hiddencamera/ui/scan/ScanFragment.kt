/*
 * Hosts a three-tab scan screen in a view pager with a premium icon, a paywall countdown label and
 * an optional step-by-step highlight tour over the tabs. onViewCreated wires the click handlers,
 * back handling, pager and custom tab views, then observes a combined paywall-status and
 * countdown-status stream. That stream, and the return from the paywall screen, drive
 * handleShowViewCountDown, which checks remote config and locally stored counters before running
 * the single CountDownTimer kept in countDownTimer. openGuideTour shows the step at guideStep
 * (built by initGuideStep) and calls itself again from the dismiss callback, so steps advance on
 * dismissal or after a four-second coroutine until the last tab or closeGuideTour clears the
 * stored tour flag.
 */
package com.lanvirix.android.hiddencamera.ui.scan

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.animationOpenBottomToTop
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onTabSelectedListener
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.TabItem
import com.lanvirix.android.hiddencamera.data.tracking.guidetour.GuideTourEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentScanBinding
import com.lanvirix.android.hiddencamera.databinding.ItemGuideTour1Binding
import com.lanvirix.android.hiddencamera.databinding.ItemGuideTour2Binding
import com.lanvirix.android.hiddencamera.databinding.ItemGuideTour3Binding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.main.MainPagerAdapter
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment
import com.lanvirix.android.hiddencamera.utils.LiveDataCombiner
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.android.material.tabs.TabLayout
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.HighlightProImpl
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.view.MaskContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanFragment : Hilt_OTPFragment(22) {

    val binding: FragmentScanBinding by viewBinding(FragmentScanBinding::bind)

    override val viewModel: ScanViewModel by viewModels()

    private lateinit var adapterPager: MainPagerAdapter

    /**
     * Order matters: the tab loop in onViewCreated pairs tabItems[index] with getTabAt(index), so
     * reordering entries changes which icon and title each page's tab gets.
     */
    private val tabItems = arrayOf(
        TabItem(R.drawable.selector_tab_network, R.string.tab_network),
        TabItem(R.drawable.selector_tab_bluetooth, R.string.tab_bluetooth),
        TabItem(R.drawable.selector_tab_magnetic, R.string.tab_magnetic)
    )

    /**
     * The result code is ignored, so any return from the paywall screen re-checks the countdown
     * label, since purchase state or stored counters may have changed there.
     */
    private val countDownLauncher = registerForActivityResult(StartActivityForResult()) {
        handleShowViewCountDown()
    }

    /**
     * Kept so that a new timer can cancel the previous one before starting, and so that onDestroy
     * can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * True while a tour step is on screen; back presses close the tour instead of navigating, and
     * the dismiss callback advances only while this is true.
     */
    private var isGuideTourShowing = false

    private var highLight: HighlightPro? = null

    /**
     * Index of the tour step being shown; it is compared with ScanTab ordinals, used as the tab
     * index to select, and incremented only by the dismiss callback.
     */
    private var guideStep = 0
    /**
     * Auto-dismiss coroutine for the current step, cancelled when the step is dismissed so that it
     * cannot close the next step's highlight early.
     */
    private var guideJob: Job? = null

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgPremium.applySystemWindowInsetsMargin(bottom = false)

        // With a null observer nothing happens; otherwise requestPurchased gets the ICON condition
        // and a callback that opens the referral dialog in the child fragment manager.
        binding.imgPremium.onClickedWithAvoidRapidAction {
            observer?.requestPurchased(StoreCondition.ICON) {
                ReferralDialogFragment().showDialog(childFragmentManager)
            }
        }
        // Launched through countDownLauncher rather than started directly so that coming back
        // re-runs handleShowViewCountDown; the transition animation is applied after the launch.
        binding.tvCountDown.onClickedWithAvoidRapidAction {
            val intent = PaywallActivity.newInstance(requireActivity(), StoreCondition.ICON.value)
            countDownLauncher.launch(intent)
            requireActivity().animationOpenBottomToTop()
        }
        // Each lambda receives a tab index: the selected tab's title keeps its typeface but turns
        // bold, and the unselected one goes back to the default typeface at normal weight.
        binding.tabLayout.onTabSelectedListener(
            onTabSelected = { tab ->
                binding.tabLayout.getTabAt(tab)?.customView?.findViewById<TextView>(R.id.tvTitle)?.let { title ->
                    title.setTypeface(title.typeface, Typeface.BOLD)
                }
            }
        ) { tab ->
            binding.tabLayout.getTabAt(tab)?.customView?.findViewById<TextView>(R.id.tvTitle)?.setTypeface(null, Typeface.NORMAL)
        }

        // Registered with viewLifecycleOwner, so it is removed with the view. Back first closes an
        // open tour, then lets the current page consume it, and only otherwise finishes the
        // activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isGuideTourShowing) {
                    closeGuideTour()
                    return
                }
                if (getBaseFragmentWithPosition(binding.viewPager.currentItem)?.handleBackView() == true) {
                    return
                }
                requireActivity().finish()
            }
        })

        // Must run before the tab loop below, because setupWithViewPager creates the tabs from the
        // adapter; without them getTabAt would return null and no custom views would be attached.
        initViewPager()

        // Initial icon state; when PaywallManager has no instance the icon is made visible.
        if (PaywallManager.getInstance()?.isPurchased == true) {
            binding.imgPremium.makeViewInvisible()
        } else {
            binding.imgPremium.makeViewVisible()
        }

        LiveDataCombiner(
            PaywallStatusLiveData.getInstance() as PaywallStatusLiveData,
            PaywallCountDownLiveData.getInstance() as PaywallCountDownLiveData
        ).observe(viewLifecycleOwner) { pair ->
            val (paywallStatus, countDownStatus) = pair as Pair<*, *>
            // The first matching branch wins. For example (true, false) only hides the icon and
            // leaves the timer alone, (false, true) only shows the icon, and (null, false) cancels
            // the timer and hides the label.
            when {
                paywallStatus == true && countDownStatus == true -> handleShowViewCountDown()
                paywallStatus == true -> binding.imgPremium.makeViewInvisible()
                paywallStatus == false -> binding.imgPremium.makeViewVisible()
                countDownStatus == true -> handleShowViewCountDown()
                countDownStatus == false -> {
                    countDownTimer?.cancel()
                    binding.tvCountDown.makeViewGone()
                    if (PaywallManager.getInstance()?.isPurchased == false) {
                        binding.imgPremium.makeViewVisible()
                    }
                }
            }
        }

        // initViewPager selects a tab before these custom views exist, so the selection listener
        // found no tvTitle then; that is why index 0 is bolded here by hand.
        tabItems.indices.forEach { index ->
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_report, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val imgIcon = view.findViewById<ImageView>(R.id.imgTab)
            tvTitle.text = getString(tabItems[index].titleResource)
            imgIcon.setImageResource(tabItems[index].iconResource)
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                tab.customView = view
            }
            if (index == 0) {
                tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            }
        }
    }

    private fun initViewPager() {
        // The child fragment manager keeps the page fragments nested under this fragment.
        adapterPager = MainPagerAdapter(childFragmentManager, 1)

        binding.viewPager.adapter = adapterPager
        // A limit equal to the number of ScanTab entries keeps every page alive as an offscreen
        // neighbour of the current one.
        binding.viewPager.offscreenPageLimit = ScanTab.entries.size
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)

        binding.tabLayout.getTabAt(ScanTab.WIFI.ordinal)?.customView?.isActivated = true
        binding.tabLayout.getTabAt(ScanTab.WIFI.ordinal)?.select()
    }

    /**
     * Asks the adapter's instantiateItem for the page at position and returns it only if it is a
     * BaseContainerFragment; any other type or any exception gives null, which the back handler
     * treats as not handled.
     */
    fun getBaseFragmentWithPosition(position: Int): BaseContainerFragment? {
        return try {
            val baseContainerFragment = adapterPager.instantiateItem(binding.viewPager, position)
            if (baseContainerFragment is BaseContainerFragment) baseContainerFragment else null
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * The flag is cleared before dismiss, so the dismiss callback neither tracks a close nor
     * advances to the next step; storing false keeps openGuideTour from showing the tour again.
     */
    private fun closeGuideTour() {
        isGuideTourShowing = false
        highLight?.let { (it.highlightProImpl as HighlightProImpl).dismiss() }
        highLight = null
        binding.tabLayout.getTabAt(0)?.select()
        viewModel.localRepository.setGuideTour(false)
    }

    /**
     * Purchased users never see the label or icon. Otherwise the label runs only when all five
     * checks pass; for example, with no remote config the defaults apply, but isShow is then
     * false, so the label is hidden.
     */
    private fun handleShowViewCountDown() {
        val paywallConfig = RemoteConfigManager.getInstance()?.paywallCountDownConfig
        if (PaywallManager.getInstance()?.isPurchased == true) {
            binding.tvCountDown.makeViewGone()
            binding.imgPremium.makeViewInvisible()
            return
        }
        // Fallbacks used when the config is null: the normal paywall must have been shown more
        // than 2 times and the countdown paywall fewer than 3 times.
        val showOfferDiscount = paywallConfig?.showOfferDiscount ?: 2
        val limitDay = paywallConfig?.limitedPerDay ?: 3

        // Despite its name, currentTimeMillis holds whether the countdown finished today; true
        // keeps the label hidden.
        val currentTimeMillis: Boolean = viewModel.localRepository.isCountdownCompletedToday()
        val isShowCountdown: Boolean = paywallConfig?.isShow == true
        val localStorage = viewModel.localRepository
        val remainingTime = localStorage.getRemainingCountDownTime()
        // Example: 60000 ms remaining, isShow true, not finished today, countdown paywall shown 2
        // times (below 3), normal paywall shown 3 times (above 2), so the label appears and counts
        // down.
        if (
            remainingTime > 0 &&
            isShowCountdown &&
            !currentTimeMillis &&
            (localStorage.getTotalShowPaywallCountdown() < limitDay) &&
            (localStorage.getTotalShowPaywallNormal() > showOfferDiscount)
        ) {
            binding.tvCountDown.makeViewVisible()
            val localRemainingTime = localStorage.getRemainingCountDownTime()
            try {
                // The observer and the launcher can both call this method, so the old timer is
                // stopped first to prevent two timers writing to the same label.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(localRemainingTime, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // formatElapsedTime takes whole seconds: 125000 ms becomes 125 s, shown as
                        // "02:05".
                        binding.tvCountDown.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        // Finishing hides only the label; the premium icon is not restored here.
                        binding.tvCountDown.makeViewGone()
                    }
                }.start()
            } catch (e: Exception) {

            }
            return
        }
        // Fall-through case: stop any timer and hide the label, and show the icon only when
        // PaywallManager exists and reports not purchased.
        countDownTimer?.cancel()
        binding.tvCountDown.makeViewGone()
        if (PaywallManager.getInstance()?.isPurchased == false) {
            binding.imgPremium.makeViewVisible()
        }
    }

    /**
     * Does nothing unless the stored tour flag is set. Each call shows the step at guideStep, and
     * the dismiss callback calls it again for the next step.
     */
    internal fun openGuideTour() {
        if (viewModel.localRepository.getGuideTour()) {
            // Past the last tab: return to the first tab and clear both the in-memory and the
            // stored flag so the tour ends for good.
            if (guideStep >= ScanTab.entries.size) {
                binding.tabLayout.getTabAt(0)?.select()
                isGuideTourShowing = false
                viewModel.localRepository.setGuideTour(false)
                return
            }
            isGuideTourShowing = true
            val highlightPro = HighlightPro(requireActivity())
            val highlightProImpl = highlightPro.highlightProImpl as HighlightProImpl
            val maskContainer: MaskContainer = highlightProImpl.maskContainer
            // The step's parameter is added only while the highlight is not released.
            if (!highlightProImpl.released) {
                highlightProImpl.highlightParameters.add(listOf(initGuideStep()))
            }
            maskContainer.setBackgroundColor(resources.getColor(R.color.colorBackgroundGuiTour, null))
            // Back presses are not taken by the mask, so they reach this fragment's callback,
            // which closes the tour.
            maskContainer.interceptBackPressed = false
            // On dismiss, report the closed step and advance to the next one
            highlightProImpl.dismissCallback = {
                if (isGuideTourShowing) {
                    // guideStep still points at the step that just closed here, because it is
                    // incremented only after tracking.
                    when (guideStep) {
                        ScanTab.WIFI.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_WIFI_SCAN_CLOSED, emptyMap()
                        )
                        ScanTab.BLUETOOTH.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_BLUETOOTH_SCAN_CLOSED, emptyMap()
                        )
                        ScanTab.MAGNETIC.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_MAGNETIC_SCAN_CLOSED, emptyMap()
                        )
                    }
                    guideJob?.cancel(null)
                    guideJob = null
                    guideStep++
                    openGuideTour()
                }
            }
            highLight = highlightPro

            // Selects the tab for this step so the page shown matches the highlighted tab.
            binding.tabLayout.getTabAt(guideStep)?.select()
            highLight?.let { (it.highlightProImpl as HighlightProImpl).show() }

            when (guideStep) {
                ScanTab.WIFI.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                    GuideTourEvent.GUIDE_WIFI_SCAN_VIEWED, emptyMap()
                )
                ScanTab.BLUETOOTH.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                    GuideTourEvent.GUIDE_BLUETOOTH_SCAN_VIEWED, emptyMap()
                )
                ScanTab.MAGNETIC.ordinal -> viewModel.guideTourTrackingService.trackEvent(
                    GuideTourEvent.GUIDE_MAGNETIC_SCAN_VIEWED, emptyMap()
                )
            }

            // Dismiss the current step automatically after 4 seconds
            guideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(4000)
                // This dismiss fires the dismiss callback, which advances the tour exactly as a
                // manual dismissal does.
                highLight?.let { (it.highlightProImpl as HighlightProImpl).dismiss() }
            }
        }
    }

    /**
     * The tab layout's first child holds the tab views, so child i is tab i. Each step pairs its
     * tips layout with that tab and places the tips below it, aligned to its start, center or end;
     * the else branch covers the magnetic step and any other index.
     */
    private fun initGuideStep(): HighlightParameter {
        val highlightConstraints = Constraints.TopToBottomOfHighlight
        val tabLayoutCustom = binding.tabLayout.getChildAt(0) as ViewGroup
        val (tipsView, highLightView, constraints) = when (guideStep) {
            ScanTab.WIFI.ordinal -> {
                val paramsView = ItemGuideTour1Binding.inflate(layoutInflater).apply {
                    // closeGuideTour clears isGuideTourShowing first, so this tap tracks the close
                    // event once here and the dismiss callback does not track it again.
                    imgClose.onClickedWithAvoidRapidAction {
                        closeGuideTour()
                        viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_WIFI_SCAN_CLOSED, emptyMap()
                        )
                    }
                }
                Triple(
                    paramsView.root,
                    tabLayoutCustom.getChildAt(0),
                    listOf<Constraints>(highlightConstraints, Constraints.StartToStartOfHighlight)
                )
            }
            ScanTab.BLUETOOTH.ordinal -> {
                val paramsView = ItemGuideTour2Binding.inflate(layoutInflater).apply {
                    imgClose.onClickedWithAvoidRapidAction {
                        closeGuideTour()
                        viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_BLUETOOTH_SCAN_CLOSED, emptyMap()
                        )
                    }
                }
                Triple(
                    paramsView.root,
                    tabLayoutCustom.getChildAt(1),
                    listOf<Constraints>(highlightConstraints, Constraints.CenterHorizontalOfHighlight)
                )
            }
            else -> {
                val paramsView = ItemGuideTour3Binding.inflate(layoutInflater).apply {
                    imgClose.onClickedWithAvoidRapidAction {
                        closeGuideTour()
                        viewModel.guideTourTrackingService.trackEvent(
                            GuideTourEvent.GUIDE_MAGNETIC_SCAN_CLOSED, emptyMap()
                        )
                    }
                }
                Triple(
                    paramsView.root,
                    tabLayoutCustom.getChildAt(2),
                    listOf<Constraints>(highlightConstraints, Constraints.EndToEndOfHighlight)
                )
            }
        }

        val parameter = HighlightParameter()
        parameter.highLightView = highLightView
        parameter.tipsView = tipsView
        // Existing constraints are cleared first so that only this step's two constraints apply.
        parameter.constraints.clear()
        parameter.constraints.addAll(constraints)
        parameter.highlightShape = RectShape(2.0f, 2.0f, 10.0f)
        return parameter
    }
}
