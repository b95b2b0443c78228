/*
 * App-wide component that holds the modules and one cached provider for each app-wide object.
 * Every provider is a SwitchingProvider whose id picks the recipe, wrapped in DoubleCheck so the
 * object is built on the first get and reused afterwards. Recipes fetch their own dependencies
 * through other providers inside get, so the order of assignment in init does not matter as long
 * as all assignments finish before the first get. Api (id 2) needs Retrofit (3), which needs
 * OkHttpClient (4) and Json (5); the client in turn needs a LocalRepository over preferences (0)
 * and the database (1). Tracking services (6–16) each wrap the shared analytics instance.
 */
package com.lanvirix.android.hiddencamera

import android.content.Context
import android.content.SharedPreferences
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import androidx.room.Room
import com.lanvirix.android.hiddencamera.arch.modules.DatabaseModule
import com.lanvirix.android.hiddencamera.arch.modules.DatabaseQueryCallback
import com.lanvirix.android.hiddencamera.arch.modules.RestModule
import com.lanvirix.android.hiddencamera.arch.modules.SharePreferencesModule
import com.lanvirix.android.hiddencamera.arch.modules.TrackingServiceModule
import com.lanvirix.android.hiddencamera.data.database.AppDatabase
import com.lanvirix.android.hiddencamera.data.network.Api
import com.lanvirix.android.hiddencamera.data.tracking.ads.AdsTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.guidetour.GuideTourTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.onboarding.OnboardingTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.reopen.ReopenTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.scan.ScanTrackingService
import com.lanvirix.android.hiddencamera.data.tracking.scanhistory.ScanHistoryTrackingService
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.Executors

class SingletonCImpl(
  applicationContextModule: ApplicationContextModule,
  databaseModule: DatabaseModule,
  restModule: RestModule,
  sharePreferencesModule: SharePreferencesModule,
  trackingServiceModule: TrackingServiceModule
) : SingletonComponent,
        App_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {


  /**
   * Self-reference given to every SwitchingProvider and to ActivityRetainedCBuilder, so all lower
   * components reach this one instance.
   */
  val singletonCImpl: SingletonCImpl = this

  val sharePreferencesModule: SharePreferencesModule

  val applicationContextModule: ApplicationContextModule

  val databaseModule: DatabaseModule

  val restModule: RestModule

  /**
   * Each provider field is read directly by ActivityCImpl and ViewModelCImpl; a get call builds
   * the object at most once.
   */
  val provideSharePreferencesProvider: Provider<SharedPreferences>

  val provideAppDatabaseProvider: Provider<AppDatabase>

  val provideHttpClientProvider: Provider<OkHttpClient>

  val provideJsonParserProvider: Provider<Json>

  val provideRetrofitProvider: Provider<Retrofit>

  val provideApiProvider: Provider<Api>

  val authenticationTrackingServiceProvider:
      Provider<AuthenticationTrackingService>

  val scanTrackingServiceProvider: Provider<ScanTrackingService>

  val scanHistoryTrackingServiceProvider: Provider<ScanHistoryTrackingService>

  val infraredTrackingServiceProvider: Provider<InfraredTrackingService>

  val onboardingTrackingServiceProvider:
      Provider<OnboardingTrackingService>

  val paywallTrackingServiceProvider: Provider<PaywallTrackingService>

  val newsTrackingServiceProvider: Provider<NewsTrackingService>

  val adsTrackingServiceProvider: Provider<AdsTrackingService>

  val profileTrackingServiceProvider: Provider<ProfileTrackingService>

  val guideTourTrackingServiceProvider: Provider<GuideTourTrackingService>

  val reopenTrackingServiceProvider: Provider<ReopenTrackingService>

  init {
    this.sharePreferencesModule = sharePreferencesModule
    this.applicationContextModule = applicationContextModule
    this.databaseModule = databaseModule
    this.restModule = restModule
    // Id 0 opens the shared preferences file; DoubleCheck makes every later get return the same
    // SharedPreferences object.
    this.provideSharePreferencesProvider =
        DoubleCheck.provider(SwitchingProvider<SharedPreferences>(singletonCImpl, 0))
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(SwitchingProvider<AppDatabase>(singletonCImpl, 1))
    // The ids do not follow field order (client 4, JSON 5, Retrofit 3, Api 2). Only the pairing of
    // id and type matters, because get resolves dependencies lazily through the cached fields.
    this.provideHttpClientProvider = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl,
        4))
    this.provideJsonParserProvider = DoubleCheck.provider(SwitchingProvider<Json>(singletonCImpl,
        5))
    this.provideRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl,
        3))
    // The first get on this provider runs the whole chain: 2 calls 3, which calls 4 (and through
    // it 0 and 1) and 5. After that each level returns its cached object.
    this.provideApiProvider = DoubleCheck.provider(SwitchingProvider<Api>(singletonCImpl, 2))
    // Eleven tracking services, ids 6 to 16, each cached separately; each is built on the first
    // get and reused afterwards.
    this.authenticationTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<AuthenticationTrackingService>(singletonCImpl, 6))
    this.scanTrackingServiceProvider = DoubleCheck.provider(SwitchingProvider<ScanTrackingService>(singletonCImpl,
        7))
    this.scanHistoryTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<ScanHistoryTrackingService>(singletonCImpl, 8))
    this.infraredTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<InfraredTrackingService>(singletonCImpl, 9))
    this.onboardingTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<OnboardingTrackingService>(singletonCImpl, 10))
    this.paywallTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<PaywallTrackingService>(singletonCImpl, 11))
    this.newsTrackingServiceProvider = DoubleCheck.provider(SwitchingProvider<NewsTrackingService>(singletonCImpl,
        12))
    this.adsTrackingServiceProvider = DoubleCheck.provider(SwitchingProvider<AdsTrackingService>(singletonCImpl,
        13))
    this.profileTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<ProfileTrackingService>(singletonCImpl, 14))
    this.guideTourTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<GuideTourTrackingService>(singletonCImpl, 15))
    this.reopenTrackingServiceProvider =
        DoubleCheck.provider(SwitchingProvider<ReopenTrackingService>(singletonCImpl, 16))
  }

  /**
   * Reads the context from the module on each call; used by the preferences and database recipes
   * and by firebaseAnalytics.
   */
  fun applicationContext(): Context =
      ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

  /**
   * A new builder on each call; each retained component it produces shares this singleton.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      ActivityRetainedCBuilder(singletonCImpl)

  // No module contributes the flag, so the fragment context fix stays on.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  // Returns the analytics instance with collection switched on.
  fun firebaseAnalytics(): FirebaseAnalytics {
    val context = applicationContext()
    // getInstance returns the process-wide instance, so all eleven tracking services share one
    // analytics object, and the enable call below repeats each time one of them is built.
    val instance = FirebaseAnalytics.getInstance(context)
    val enabled = true
    instance.setAnalyticsCollectionEnabled(enabled)
    return instance
  }

  /**
   * Builds a new LocalRepository on each call over the cached preferences and database. It is used
   * by the HTTP client recipe and by every view model.
   */
  fun localRepository(): LocalRepository {
    val preferences = provideSharePreferencesProvider.get() as SharedPreferences
    val database = provideAppDatabaseProvider.get() as AppDatabase
    val absDao = database.absDao()
    // Throws NullPointerException if absDao returns null, so the repository never wraps a null
    // DAO.
    Preconditions.checkNotNullFromProvides(absDao)
    return LocalRepository(preferences, absDao)
  }

  /**
   * One class serves every provider, and id selects what get builds. The result is cast unchecked
   * to T, so an id paired with the wrong type only fails later, with a ClassCastException where
   * the value is used.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    val singletonCImpl: SingletonCImpl

    val id: Int

    public constructor(singletonCImpl: SingletonCImpl, id: Int) : super() {
      this.singletonCImpl = singletonCImpl
      this.id = id
    }

    override fun get(): T {
      // Valid ids are 0 through 16; any other id reaches the else branch and throws
      // AssertionError.
      return when (this.id) {
        0 -> {
          val singletonCImpl = this.singletonCImpl
          val sharePreferencesModule = singletonCImpl.sharePreferencesModule
          val context = singletonCImpl.applicationContext()
          // Mode 0 is Context.MODE_PRIVATE. The file name is fixed, so renaming it would open a
          // new, empty preferences file.
          val sharedPreferences =
              context.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", 0)
          Preconditions.checkNotNullFromProvides(sharedPreferences)
          sharedPreferences as T
        }
        1 -> {
          val singletonCImpl = this.singletonCImpl
          val databaseModule = singletonCImpl.databaseModule
          val context = singletonCImpl.applicationContext()
          // If the module's INSTANCE is already set, that database is reused. Otherwise one is
          // built under the module's lock and stored there, so code reading
          // DatabaseModule.INSTANCE sees the same database this provider returns.
          val database = databaseModule.INSTANCE
          if (database == null) {
            val created = synchronized(databaseModule) {
              val applicationContext = context.applicationContext
              // The database file name is fixed; changing it would open a new, empty database
              // rather than the existing one.
              val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java,
                  "hidden_camera")
              val queryCallback = DatabaseQueryCallback()
              // Query callbacks are delivered on a dedicated single-thread executor, so they run
              // one at a time and off the thread that ran the query.
              val executor = Executors.newSingleThreadExecutor()
              builder.setQueryCallback(queryCallback, executor)
              val built = builder.build() as AppDatabase
              // Stored before returning, so a later read of the module field finds this database
              // rather than building another.
              databaseModule.INSTANCE = built
              built
            }
            return created as T
          }
          database as T
        }
        2 -> {
          val singletonCImpl = this.singletonCImpl
          val restModule = singletonCImpl.restModule
          // Read through the cached provider, so the Api is created from the one Retrofit
          // instance.
          val retrofit = singletonCImpl.provideRetrofitProvider.get() as Retrofit
          // Also stores the Api on TokenManager, so code outside injection reaches the same one.
          val api = restModule.provideApi(retrofit)
          Preconditions.checkNotNullFromProvides(api)
          api as T
        }
        3 -> {
          val singletonCImpl = this.singletonCImpl
          val restModule = singletonCImpl.restModule
          // Both dependencies come from cached providers; the first get of either one builds it.
          val client = singletonCImpl.provideHttpClientProvider.get() as OkHttpClient
          val json = this.singletonCImpl.provideJsonParserProvider.get() as Json
          // The base URL is the API setting.
          val retrofit = restModule.provideRetrofit(client, json)
          retrofit as T
        }
        4 -> {
          val singletonCImpl = this.singletonCImpl
          val restModule = singletonCImpl.restModule
          // A new repository, but this recipe runs once because provider 4 is cached, so the
          // client keeps this one repository for the life of the app.
          val localRepository = singletonCImpl.localRepository()
          // HTTP/1.1 only, with the token authenticator and the auth interceptor over the same
          // repository.
          val client = restModule.provideHttpClient(localRepository)
          Preconditions.checkNotNullFromProvides(client)
          client as T
        }
        5 -> {
          val restModule = this.singletonCImpl.restModule
          val jsonParser = restModule.provideJsonParser()
          jsonParser as T
        }
        // Each service receives the shared analytics instance; ids 7 through 16 below follow the
        // same pattern.
        6 ->
            AuthenticationTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        7 ->
            ScanTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        8 ->
            ScanHistoryTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        9 ->
            InfraredTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        10 ->
            OnboardingTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        11 ->
            PaywallTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        12 ->
            NewsTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        13 ->
            AdsTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        14 ->
            ProfileTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        15 ->
            GuideTourTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        16 ->
            ReopenTrackingService(this.singletonCImpl.firebaseAnalytics()) as T
        else -> {
          // Reaching this branch means a provider was created with an id the when does not cover.
          val id = this.id
          throw AssertionError(id)
        }
      }
    }
  }
}
