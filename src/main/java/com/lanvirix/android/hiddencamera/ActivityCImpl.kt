/*
 * Activity-level injection component that keeps the app-wide and retained-activity components it
 * was built from and serves the activities named in its supertypes. Its main job is supplying
 * Hilt's view-model factory. getHiltInternalFactoryFactory pairs a set of view-model class names
 * with a ViewModelCBuilder, so each view model is later built by ViewModelCImpl over the same two
 * parent components. fragmentComponentBuilder passes this component down, so fragments reach that
 * same factory through FragmentCImpl. localRepository builds a new repository on each call, over
 * the shared preferences and database cached in the singleton.
 */
package com.lanvirix.android.hiddencamera

import android.content.SharedPreferences
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import com.lanvirix.android.hiddencamera.data.database.AppDatabase
import com.lanvirix.android.hiddencamera.ui.auth.AuthActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.guide.GuideActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.guide.GuideDetailActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.history.HistoryActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.infrared.InfraredDetectActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.main.MainActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleDetailActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.report.community.ReportSpyActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoDetailActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.profile.ProfileActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.referral.ReferralActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.BluetoothResultScanActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.splash.SplashActivity_GeneratedInjector
import com.lanvirix.android.hiddencamera.ui.web.WebActivity_GeneratedInjector
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions

/**
 * One instance serves every activity listed in the supertypes; all of them get objects from the
 * same two parent components, so app-wide objects read here are the singleton's cached ones.
 */
class ActivityCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
) : ActivityComponent,
        AuthActivity_GeneratedInjector,
        BaseActivity_GeneratedInjector,
        GuideActivity_GeneratedInjector,
        GuideDetailActivity_GeneratedInjector,
        HistoryActivity_GeneratedInjector,
        InfraredDetectActivity_GeneratedInjector,
        MainActivity_GeneratedInjector,
        NewsArticleDetailActivity_GeneratedInjector,
        ReportSpyActivity_GeneratedInjector,
        NewsVideoDetailActivity_GeneratedInjector,
        OnboardingActivity_GeneratedInjector,
        DemoActivity_GeneratedInjector,
        PaywallActivity_GeneratedInjector,
        ProfileActivity_GeneratedInjector,
        ReferralActivity_GeneratedInjector,
        BluetoothResultScanActivity_GeneratedInjector,
        ScanNetworkActivity_GeneratedInjector,
        SplashActivity_GeneratedInjector,
        WebActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {


  /**
   * App-wide component whose DoubleCheck providers cache preferences, database, API and tracking
   * services; every object this class hands out is read from it.
   */
  val singletonCImpl: SingletonCImpl

  /**
   * Passed on unchanged to ViewModelCBuilder, so view models built for this activity are tied to
   * the same retained component.
   */
  val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Self-reference handed to FragmentCBuilder, so fragment components point back at this exact
   * activity component.
   */
  val activityCImpl: ActivityCImpl = this

  init {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  // Every Hilt view model class name is mapped to true.
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    // The expected size of 25 matches the 25 puts below. It is only a sizing hint, so adding a
    // name without raising it still works.
    val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(25)
    // Only the presence of a key matters to the lookup; the value is the same marker for every
    // entry.
    val included = true
    builder.put("com.lanvirix.android.hiddencamera.ui.auth.AuthViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.guide.GuideViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.history.HistoryViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.infrared.InfraredViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.main.MainViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.network.NetworkViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.NewsViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.oboarding.OnboardingViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.paywall.PaywallViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.profile.ProfileViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.rating.RateViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.referral.ReferralViewModel", included)
    // The keys must match the class names in ViewModelCImpl.getHiltViewModelMap exactly. A view
    // model that can be built there but is missing here is not served by this factory.
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentSpyViewModel",
        included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.community.detail.ReportDetailSpyViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.ReportViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.scan.ScanViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportViewModel", included)
    builder.put("com.lanvirix.android.hiddencamera.ui.splash.SplashViewModel", included)
    // buildOrThrow throws IllegalArgumentException on a duplicate key, so listing a class twice
    // fails on the first factory request, not at compile time.
    val map = builder.buildOrThrow()
    // Wrapping lets Hilt look entries up by Class while the keys stay as class-name strings.
    val viewModelKeys = LazyClassKeyMap.of(map)
    val activityRetainedCImpl = this.activityRetainedCImpl
    val singletonCImpl = this.singletonCImpl
    // A new builder is made on each call. No view-model component is created here; that happens
    // only when the factory builds a view model.
    val viewModelComponentBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    // The key set and the builder are paired into the object Hilt uses to decide which requested
    // classes it builds through ViewModelCImpl.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
        viewModelComponentBuilder)
  }

  /**
   * The child gets this activity component, not a copy, so FragmentCImpl can forward its factory
   * request straight back here.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      FragmentCBuilder(singletonCImpl, activityCImpl)

  /**
   * Returns a new LocalRepository on every call, but its preferences and DAO come from
   * singleton-cached providers, so all repositories share one preferences file and one database.
   */
  fun localRepository(): LocalRepository {
    val singletonCImpl = this.singletonCImpl
    // The casts are needed because the provider fields are read through the generic Provider
    // interface.
    val preferences = singletonCImpl.provideSharePreferencesProvider.get() as SharedPreferences
    val database = singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
    val absDao = database.absDao()
    // Throws NullPointerException if the database returns a null DAO, so a LocalRepository is
    // never built around null.
    Preconditions.checkNotNullFromProvides(absDao)
    return LocalRepository(preferences, absDao)
  }
}
