/*
 * View-model component, created by ViewModelCBuilder with the app-wide and retained-activity
 * components. It creates one SwitchingProvider per view model, with ids 0 to 24, and exposes them
 * by class name through getHiltViewModelMap. Hilt looks up the requested class there and calls
 * get, which builds a new view model on each call. Constructor dependencies come either as a new
 * NetworkRepository over the singleton's cached Api or as cached tracking services.
 * localRepository is then assigned after construction, and the map's keys must match the names in
 * ActivityCImpl's key set.
 */
package com.lanvirix.android.hiddencamera

import com.lanvirix.android.hiddencamera.data.RemoteDataSource
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.ui.auth.AuthViewModel
import com.lanvirix.android.hiddencamera.ui.guide.GuideViewModel
import com.lanvirix.android.hiddencamera.ui.history.HistoryViewModel
import com.lanvirix.android.hiddencamera.ui.infrared.InfraredViewModel
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanViewModel
import com.lanvirix.android.hiddencamera.ui.main.MainViewModel
import com.lanvirix.android.hiddencamera.ui.news.NewsViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.ReportViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentSpyViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyViewModel
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportViewModel
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingViewModel
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallViewModel
import com.lanvirix.android.hiddencamera.ui.profile.ProfileViewModel
import com.lanvirix.android.hiddencamera.ui.rating.RateViewModel
import com.lanvirix.android.hiddencamera.ui.referral.ReferralViewModel
import com.lanvirix.android.hiddencamera.ui.scan.ScanViewModel
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothViewModel
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticViewModel
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkViewModel
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyViewModel
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkViewModel
import com.lanvirix.android.hiddencamera.ui.splash.SplashViewModel
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

class ViewModelCImpl(
  singletonCImpl: SingletonCImpl,
  activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {


  /**
   * Source of every cached object passed to view models; the providers below read it through this
   * field.
   */
  val singletonCImpl: SingletonCImpl

  /**
   * These providers are not wrapped in DoubleCheck, so each get builds a new view model. Keeping
   * an instance alive across calls is left to the ViewModelStore that requested it.
   */
  val authViewModelProvider: SwitchingProvider<Any>

  val bluetoothViewModelProvider: SwitchingProvider<Any>

  val communityReportViewModelProvider: SwitchingProvider<Any>

  val deviceEmptyViewModelProvider: SwitchingProvider<Any>

  val guideViewModelProvider: SwitchingProvider<Any>

  val historyViewModelProvider: SwitchingProvider<Any>

  val infraredScanViewModelProvider: SwitchingProvider<Any>

  val infraredViewModelProvider: SwitchingProvider<Any>

  val magneticViewModelProvider: SwitchingProvider<Any>

  val mainViewModelProvider: SwitchingProvider<Any>

  val networkViewModelProvider: SwitchingProvider<Any>

  val newsViewModelProvider: SwitchingProvider<Any>

  val onboardingViewModelProvider: SwitchingProvider<Any>

  val paywallViewModelProvider: SwitchingProvider<Any>

  val profileViewModelProvider: SwitchingProvider<Any>

  val rateViewModelProvider: SwitchingProvider<Any>

  val referralViewModelProvider: SwitchingProvider<Any>

  val reportContentSpyViewModelProvider: SwitchingProvider<Any>

  val reportDetailSpyViewModelProvider: SwitchingProvider<Any>

  val reportNewSpyViewModelProvider: SwitchingProvider<Any>

  val reportViewModelProvider: SwitchingProvider<Any>

  val scanNetworkViewModelProvider: SwitchingProvider<Any>

  val scanViewModelProvider: SwitchingProvider<Any>

  val searchReportViewModelProvider: SwitchingProvider<Any>

  val splashViewModelProvider: SwitchingProvider<Any>

  init {
    this.singletonCImpl = singletonCImpl
    // Each id must match the branch with the same number in SwitchingProvider.get. For example, id
    // 9 builds MainViewModel, and a shifted id would put the wrong class under a key and fail with
    // ClassCastException at the caller.
    this.authViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 0)
    this.bluetoothViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 1)
    this.communityReportViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 2)
    this.deviceEmptyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 3)
    this.guideViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 4)
    this.historyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 5)
    this.infraredScanViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 6)
    this.infraredViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 7)
    this.magneticViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 8)
    this.mainViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 9)
    this.networkViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 10)
    this.newsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 11)
    this.onboardingViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 12)
    this.paywallViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 13)
    this.profileViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 14)
    this.rateViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 15)
    this.referralViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 16)
    this.reportContentSpyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 17)
    this.reportDetailSpyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 18)
    this.reportNewSpyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 19)
    this.reportViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 20)
    this.scanNetworkViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 21)
    this.scanViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 22)
    this.searchReportViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 23)
    this.splashViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 24)
  }

  /**
   * Every view model by its class name, as the keys the activity component hands to Hilt.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
      LazyClassKeyMap.of(mapOf(
        "com.lanvirix.android.hiddencamera.ui.auth.AuthViewModel" to authViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothViewModel" to bluetoothViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportViewModel" to communityReportViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyViewModel" to deviceEmptyViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.guide.GuideViewModel" to guideViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.history.HistoryViewModel" to historyViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanViewModel" to infraredScanViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.infrared.InfraredViewModel" to infraredViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticViewModel" to magneticViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.main.MainViewModel" to mainViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.network.NetworkViewModel" to networkViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.NewsViewModel" to newsViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingViewModel" to onboardingViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.paywall.PaywallViewModel" to paywallViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.profile.ProfileViewModel" to profileViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.rating.RateViewModel" to rateViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.referral.ReferralViewModel" to referralViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentSpyViewModel" to reportContentSpyViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyViewModel" to reportDetailSpyViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyViewModel" to reportNewSpyViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.ReportViewModel" to reportViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkViewModel" to scanNetworkViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.scan.ScanViewModel" to scanViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportViewModel" to searchReportViewModelProvider,
        "com.lanvirix.android.hiddencamera.ui.splash.SplashViewModel" to splashViewModelProvider
      ) as Map<String, javax.inject.Provider<ViewModel>>)

  /**
   * No view model here takes assisted arguments, so the assisted map is empty.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Returns a new NetworkRepository and RemoteDataSource on each call, but both wrap the one
   * cached Api, so every view model talks through the same client.
   */
  fun networkRepository(): NetworkRepository =
      NetworkRepository(RemoteDataSource(singletonCImpl.provideApiProvider.get()))

  /**
   * Every field uses T = Any, so the unchecked cast in get always succeeds and the real type check
   * happens only where Hilt casts the result.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    val singletonCImpl: SingletonCImpl

    val viewModelCImpl: ViewModelCImpl

    val id: Int

    public constructor(
      singletonCImpl: SingletonCImpl,
      viewModelCImpl: ViewModelCImpl,
      id: Int
    ) : super() {
      this.singletonCImpl = singletonCImpl
      this.viewModelCImpl = viewModelCImpl
      this.id = id
    }

    // Picks the recipe by id and returns a new instance; view models that need network access each
    // get their own NetworkRepository.
    override fun get(): T {
      val singletonCImpl = this.singletonCImpl
      val viewModelCImpl = this.viewModelCImpl
      val id = this.id
      return when (id) {
        // localRepository is assigned in apply, after the constructor returns. Constructor and
        // init code in a view model therefore cannot read it yet. The same assignment follows
        // every branch below.
        0 -> AuthViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.authenticationTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // Bluetooth, magnetic and network-scan view models all receive the one cached scan
        // tracking service.
        1 -> BluetoothViewModel(singletonCImpl.scanTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        2 -> CommunityReportViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        3 -> DeviceEmptyViewModel()
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        4 -> GuideViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        5 -> HistoryViewModel(singletonCImpl.scanHistoryTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        6 -> InfraredScanViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.infraredTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        7 -> {
          viewModelCImpl.networkRepository()
          InfraredViewModel()
              .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        }
        8 -> MagneticViewModel(singletonCImpl.scanTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // MainViewModel receives two tracking services and a network repository, in that
        // constructor order.
        9 -> MainViewModel(singletonCImpl.onboardingTrackingServiceProvider.get(),
            singletonCImpl.paywallTrackingServiceProvider.get(),
            viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        10 -> NetworkViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.scanTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        11 -> NewsViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.newsTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        12 -> OnboardingViewModel(singletonCImpl.onboardingTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // PaywallViewModel is the only one given the ads tracking service, along with the paywall
        // service and a repository.
        13 -> PaywallViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.paywallTrackingServiceProvider.get(),
            singletonCImpl.adsTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        14 -> ProfileViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.profileTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // RateViewModel shares the profile tracking service with ProfileViewModel.
        15 -> RateViewModel(singletonCImpl.profileTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        16 -> ReferralViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        17 -> ReportContentSpyViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // Uses the same cached news tracking service as NewsViewModel.
        18 -> ReportDetailSpyViewModel(viewModelCImpl.networkRepository(),
            singletonCImpl.newsTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        19 -> ReportNewSpyViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        20 -> ReportViewModel()
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        21 -> ScanNetworkViewModel(singletonCImpl.scanTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // ScanViewModel receives the guide-tour tracking service rather than the scan one.
        22 -> ScanViewModel(singletonCImpl.guideTourTrackingServiceProvider.get())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        23 -> SearchReportViewModel(viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        // SplashViewModel receives the reopen tracking service and a network repository.
        24 -> SplashViewModel(singletonCImpl.reopenTrackingServiceProvider.get(),
            viewModelCImpl.networkRepository())
            .apply { localRepository = viewModelCImpl.singletonCImpl.localRepository() } as T
        else -> throw AssertionError(id)
      }
    }
  }
}
