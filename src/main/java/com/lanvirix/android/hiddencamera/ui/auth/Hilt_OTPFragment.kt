/*
 * Serves as a common base for many screens, choosing each one's layout and dependency wiring from
 * the integer classId passed by the subclass. The constructor maps classId to a layout resource
 * that is handed to BaseFragment. On attach, a component context is created once around the host
 * context, and then inject() runs once per instance. inject() casts the component and the fragment
 * to the pair that matches classId; only the profile branch assigns a field. getContext,
 * onGetLayoutInflater and the view-model factory all route through the same
 * FragmentComponentManager wrapper, which is built lazily under a lock.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.lanvirix.android.hiddencamera.FragmentCImpl
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.history.HistoryFragment
import com.lanvirix.android.hiddencamera.ui.history.HistoryFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseContentFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseContentFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.NewsFragment
import com.lanvirix.android.hiddencamera.ui.news.NewsFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleFragment
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragment
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.Onboarding1Fragment
import com.lanvirix.android.hiddencamera.ui.oboarding.Onboarding1Fragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingFragment
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoFragment
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFirstOptionFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFirstOptionFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallSaleFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallSaleFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralInvitedSuccessFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralInvitedSuccessFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.ScanFragment
import com.lanvirix.android.hiddencamera.ui.scan.ScanFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothFragment
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.ScanResultDetailFragment
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.ScanResultDetailFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticFragment
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.detail.DeviceDetailFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.detail.DeviceDetailFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceFragment_GeneratedInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.Preconditions

/**
 * The subclass must pass the same classId that inject() expects for its own type, because both the
 * layout choice and the injection casts key off this one value.
 */
abstract class Hilt_OTPFragment(
    val classId: kotlin.Int
) : BaseFragment(
    when (classId) {
        /**
         * Worked cases: classId 19 picks fragment_profile and 29 picks
         * fragment_scan_network_result; 0, negative values and anything above 29 fall through to
         * fragment_otp.
         */
        1 -> R.layout.fragment_account
        2 -> R.layout.fragment_login
        3 -> R.layout.fragment_history
        4 -> R.layout.fragment_infrared_scan
        5 -> R.layout.fragment_content_how_to_use
        6 -> R.layout.fragment_news
        7 -> R.layout.fragment_news_article
        8 -> R.layout.fragment_community_report
        9 -> R.layout.fragment_report_detail_spy
        10 -> R.layout.fragment_report_new_spy
        11 -> R.layout.fragment_news_video
        12 -> R.layout.fragment_onboarding_1
        13 -> R.layout.fragment_onboarding
        14 -> R.layout.fragment_demo
        15 -> R.layout.fragment_paywall_count_down
        16 -> R.layout.fragment_paywall_first_option
        17 -> R.layout.fragment_paywall
        18 -> R.layout.fragment_paywall_sale
        19 -> R.layout.fragment_profile
        20 -> R.layout.fragment_referral
        21 -> R.layout.fragment_referral_invaite_success
        22 -> R.layout.fragment_scan
        23 -> R.layout.fragment_scan_bluetooth
        24 -> R.layout.fragment_scan_result_detail
        25 -> R.layout.fragment_magnetic
        26 -> R.layout.fragment_network
        27 -> R.layout.fragment_device_detail
        28 -> R.layout.fragment_scan_network_no_result
        29 -> R.layout.fragment_scan_network_result
        else -> R.layout.fragment_otp
    }
), GeneratedComponentManager<Any> {

    // Volatile so that the unlocked null check in generatedComponent() sees a manager published by
    // another thread only once it is fully constructed.
    @Volatile
    var componentManager: FragmentComponentManager? = null

    // Built once by initializeComponentContext() and then reused by getContext(), so every caller
    // gets the same wrapper instance.
    var componentContext: ContextWrapper? = null

    // Read from FragmentGetContextFix at the same moment the wrapper is built; while false,
    // getContext() reports null whenever the base fragment has no context.
    var disableGetContextFix = false

    // Private monitor for generatedComponent(), so locking never contends with outside code that
    // synchronizes on the fragment itself.
    val componentManagerLock = Any()

    // Both onAttach overloads call inject(), and a fragment can attach more than once, so this
    // flag keeps the injection body to a single run per instance.
    var injected = false

    // With the fix enabled, a detached fragment returns null instead of the wrapper. With the fix
    // disabled, it falls through and returns componentContext, which may be the wrapper created at
    // an earlier attach.
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    // Wraps the base factory through DefaultViewModelFactories, so view models requested from this
    // fragment are created with the fragment's component in scope.
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Cloning the inflater into a wrapper context lets views inflated for this fragment reach the
    // same component the fragment uses.
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val lp = super.onGetLayoutInflater(savedInstanceState)
        return lp.cloneInContext(FragmentComponentManager.createContextWrapper(lp, this))
    }

    // Runs its body only while componentContext is null, so repeated calls from onAttach and
    // getContext() keep the first wrapper and the first flag value.
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is taken from the unwrapped base context, not the wrapper just built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // The Activity overload of onAttach keeps the same attach sequence for callers that still use
    // it.
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // because reusing that wrapper would tie the fragment to the old host.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        // The context must exist before inject() runs, because inject() asks generatedComponent()
        // for the component.
        initializeComponentContext()
        inject()
    }

    // The usual attach path; it runs the same two steps in the same order as the Activity
    // overload, without the host check.
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    // Setting injected before the switch means a ClassCastException thrown by a branch still
    // leaves the flag true, so a later attach does not retry the casts.
    open fun inject() {
        if (!injected) {
            injected = true
            // Each branch casts the component to that screen's injector type and this to the
            // screen class. A classId that does not match the real subclass throws
            // ClassCastException here, for example ProfileFragment built with classId 3.
            when (classId) {
                // classId 0 is the one id whose layout comes from the constructor's else branch,
                // fragment_otp.
                0 -> {
                    generatedComponent() as OTPFragment_GeneratedInjector
                    this as OTPFragment
                }
                1 -> {
                    generatedComponent() as AccountFragment_GeneratedInjector
                    this as AccountFragment
                }
                2 -> {
                    generatedComponent() as LoginFragment_GeneratedInjector
                    this as LoginFragment
                }
                3 -> {
                    generatedComponent() as HistoryFragment_GeneratedInjector
                    this as HistoryFragment
                }
                4 -> {
                    generatedComponent() as InfraredScanFragment_GeneratedInjector
                    this as InfraredScanFragment
                }
                5 -> {
                    generatedComponent() as HowToUseContentFragment_GeneratedInjector
                    this as HowToUseContentFragment
                }
                6 -> {
                    generatedComponent() as NewsFragment_GeneratedInjector
                    this as NewsFragment
                }
                7 -> {
                    generatedComponent() as NewsArticleFragment_GeneratedInjector
                    this as NewsArticleFragment
                }
                8 -> {
                    generatedComponent() as CommunityReportFragment_GeneratedInjector
                    this as CommunityReportFragment
                }
                9 -> {
                    generatedComponent() as ReportDetailSpyFragment_GeneratedInjector
                    this as ReportDetailSpyFragment
                }
                10 -> {
                    generatedComponent() as ReportNewSpyFragment_GeneratedInjector
                    this as ReportNewSpyFragment
                }
                11 -> {
                    generatedComponent() as NewsVideoFragment_GeneratedInjector
                    this as NewsVideoFragment
                }
                12 -> {
                    generatedComponent() as Onboarding1Fragment_GeneratedInjector
                    this as Onboarding1Fragment
                }
                13 -> {
                    generatedComponent() as OnboardingFragment_GeneratedInjector
                    this as OnboardingFragment
                }
                14 -> {
                    generatedComponent() as DemoFragment_GeneratedInjector
                    this as DemoFragment
                }
                15 -> {
                    generatedComponent() as PaywallCountDownFragment_GeneratedInjector
                    this as PaywallCountDownFragment
                }
                16 -> {
                    generatedComponent() as PaywallFirstOptionFragment_GeneratedInjector
                    this as PaywallFirstOptionFragment
                }
                17 -> {
                    generatedComponent() as PaywallFragment_GeneratedInjector
                    this as PaywallFragment
                }
                18 -> {
                    generatedComponent() as PaywallSaleFragment_GeneratedInjector
                    this as PaywallSaleFragment
                }
                19 -> {
                    // This branch keeps both casts because it uses the injector and the fragment
                    // below to supply the workManager field.
                    val injector = generatedComponent() as ProfileFragment_GeneratedInjector
                    val fragment = this as ProfileFragment
                    // The work manager is built from the application context held by the singleton component
                    val context = (injector as FragmentCImpl).singletonCImpl.applicationContext()
                    // WorkManager.getInstance(Context) takes the application context from the
                    // singleton component, so the instance does not depend on which activity hosts
                    // the fragment.
                    val workManager = WorkManager.getInstance(context)
                    // Throws NullPointerException with a provides-method message if the lookup
                    // returns null, before the field is written.
                    Preconditions.checkNotNullFromProvides(workManager)
                    // The only field this method assigns; other branches leave dependency fields
                    // untouched.
                    fragment.workManager = workManager
                }
                20 -> {
                    generatedComponent() as ReferralFragment_GeneratedInjector
                    this as ReferralFragment
                }
                21 -> {
                    generatedComponent() as ReferralInvitedSuccessFragment_GeneratedInjector
                    this as ReferralInvitedSuccessFragment
                }
                22 -> {
                    generatedComponent() as ScanFragment_GeneratedInjector
                    this as ScanFragment
                }
                23 -> {
                    generatedComponent() as BluetoothFragment_GeneratedInjector
                    this as BluetoothFragment
                }
                24 -> {
                    generatedComponent() as ScanResultDetailFragment_GeneratedInjector
                    this as ScanResultDetailFragment
                }
                25 -> {
                    generatedComponent() as MagneticFragment_GeneratedInjector
                    this as MagneticFragment
                }
                26 -> {
                    generatedComponent() as NetworkFragment_GeneratedInjector
                    this as NetworkFragment
                }
                27 -> {
                    generatedComponent() as DeviceDetailFragment_GeneratedInjector
                    this as DeviceDetailFragment
                }
                28 -> {
                    generatedComponent() as DeviceEmptyFragment_GeneratedInjector
                    this as DeviceEmptyFragment
                }
                29 -> {
                    generatedComponent() as DeviceFragment_GeneratedInjector
                    this as DeviceFragment
                }
                else -> {
                    generatedComponent() as DeviceFragment_GeneratedInjector
                    this as DeviceFragment
                }

            }

        }
    }

    // Double-checked locking: the first null check skips the lock once the manager exists, and the
    // second stops two threads that both saw null from creating two managers.
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    // The manager is built with this fragment, so the component it returns is
                    // bound to this instance.
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The manager is non-null here because the block above assigns it whenever it was null,
        // and nothing in the shown code resets the field.
        return componentManager!!.generatedComponent()
    }
}
