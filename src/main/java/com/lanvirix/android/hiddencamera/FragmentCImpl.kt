/*
 * Fragment-level component for the fragments and dialogs named in its supertypes. It keeps the
 * app-wide component and the activity component it was created under, and adds no bindings or
 * providers of its own. Its one method forwards the view-model factory request to the activity
 * component. As a result, a fragment and its host activity resolve view models through the same
 * key set and the same kind of ViewModelCBuilder. Instances come from FragmentCBuilder, which
 * ActivityCImpl.fragmentComponentBuilder creates with that activity component.
 */
package com.lanvirix.android.hiddencamera

import com.lanvirix.android.hiddencamera.ui.auth.AccountFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.auth.LoginFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetFullScreenDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.history.HistoryFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.RecordPermissionDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.ReportDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseContentFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.NewsContainerFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.NewsFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.Onboarding1Fragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFirstOptionFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallSaleFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PremiumDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.profile.RequestCalendarPermissionDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.rating.EnjoyDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.rating.RateDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralClaimRewardDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralCodeDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralInvitedSuccessFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralPremiumActiveDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.ScanFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.HowItWorkBottomSheetDialog_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.ScanResultDetailFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.LocationPermissionDialogFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.detail.DeviceDetailFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceFragment_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment_GeneratedInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * Each injector supertype stands for one fragment or dialog class, so one instance of this
 * component can serve any of those screens. Any objects a fragment receives come from the two
 * parent components passed in, not from state held here.
 */
class FragmentCImpl(
  singletonCImpl: SingletonCImpl,
  activityCImpl: ActivityCImpl
) : FragmentComponent,
        AccountFragment_GeneratedInjector,
        LoginFragment_GeneratedInjector,
        OTPFragment_GeneratedInjector,
        BaseBottomSheetDialogFragment_GeneratedInjector,
        BaseBottomSheetFullScreenDialogFragment_GeneratedInjector,
        NoInternetDialogFragment_GeneratedInjector,
        HistoryFragment_GeneratedInjector,
        InfraredScanFragment_GeneratedInjector,
        RecordPermissionDialogFragment_GeneratedInjector,
        ReportDialogFragment_GeneratedInjector,
        HowToUseContentFragment_GeneratedInjector,
        HowToUseDialogFragment_GeneratedInjector,
        NewsContainerFragment_GeneratedInjector,
        NewsFragment_GeneratedInjector,
        NewsArticleFragment_GeneratedInjector,
        CommunityReportFragment_GeneratedInjector,
        ReportDetailSpyFragment_GeneratedInjector,
        ReportContentDialogFragment_GeneratedInjector,
        ReportNewSpyFragment_GeneratedInjector,
        SearchReportDialogFragment_GeneratedInjector,
        NewsVideoFragment_GeneratedInjector,
        Onboarding1Fragment_GeneratedInjector,
        OnboardingFragment_GeneratedInjector,
        DemoFragment_GeneratedInjector,
        PaywallCountDownFragment_GeneratedInjector,
        PaywallFirstOptionFragment_GeneratedInjector,
        PaywallFragment_GeneratedInjector,
        PaywallSaleFragment_GeneratedInjector,
        PremiumDialogFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        RequestCalendarPermissionDialogFragment_GeneratedInjector,
        EnjoyDialogFragment_GeneratedInjector,
        RateDialogFragment_GeneratedInjector,
        ReferralClaimRewardDialogFragment_GeneratedInjector,
        ReferralCodeDialogFragment_GeneratedInjector,
        ReferralDialogFragment_GeneratedInjector,
        ReferralFragment_GeneratedInjector,
        ReferralInvitedSuccessFragment_GeneratedInjector,
        ReferralPremiumActiveDialogFragment_GeneratedInjector,
        ScanFragment_GeneratedInjector,
        BluetoothFragment_GeneratedInjector,
        HowItWorkBottomSheetDialog_GeneratedInjector,
        ScanResultDetailFragment_GeneratedInjector,
        MagneticFragment_GeneratedInjector,
        LocationPermissionDialogFragment_GeneratedInjector,
        NetworkFragment_GeneratedInjector,
        DeviceDetailFragment_GeneratedInjector,
        DeviceEmptyFragment_GeneratedInjector,
        DeviceFragment_GeneratedInjector,
        LimitScanDialogFragment_GeneratedInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {


  // The same app-wide component the activity holds, so a fragment sees the same cached
  // preferences, database, API client and tracking services as its activity.
  val singletonCImpl: SingletonCImpl

  // The activity component of the hosting activity. View models requested from a fragment are
  // built through this component's factory, so this must be the activity the fragment is attached
  // to.
  val activityCImpl: ActivityCImpl

  init {
    this.singletonCImpl = singletonCImpl
    this.activityCImpl = activityCImpl
  }

  // Nothing is cached here; each call makes ActivityCImpl build a new key map and a new
  // ViewModelCBuilder. Any change to the activity's list of view-model names therefore applies to
  // fragments too, and a view model missing from that list is unavailable to both.
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()
}
