package com.lanvirix.android.hiddencamera

import android.content.Context
import android.content.SharedPreferences
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import androidx.fragment.app.`Fragment$7`
import androidx.room.Room
import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`
import com.lanvirix.android.hiddencamera.arch.modules.AuthInterceptor
import com.lanvirix.android.hiddencamera.arch.modules.DatabaseModule
import com.lanvirix.android.hiddencamera.arch.modules.DatabaseQueryCallback
import com.lanvirix.android.hiddencamera.arch.modules.RestModule
import com.lanvirix.android.hiddencamera.arch.modules.SharePreferencesModule
import com.lanvirix.android.hiddencamera.arch.modules.TrackingServiceModule
import com.lanvirix.android.hiddencamera.arch.util.TokenAuthenticator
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
import com.google.android.gms.tasks.zzb
import com.google.android.play.core.review.internal.zzi
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Factory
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
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.`SerialKind$CONTEXTUAL`
import kotlinx.serialization.descriptors.`SerialKind$ENUM`
import kotlinx.serialization.descriptors.`StructureKind$MAP`
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.modules.SerializersModuleKt
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.BuiltInConverters
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Platform
import retrofit2.Retrofit
import retrofit2.`Retrofit$1`
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executors
import kotlin.reflect.KClass

/**
 * Application-wide component: every binding in it is created once, lazily, and shared by all
 * activities, fragments and view models.
 */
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


  val singletonCImpl: SingletonCImpl = this

  val sharePreferencesModule: SharePreferencesModule

  val applicationContextModule: ApplicationContextModule

  val databaseModule: DatabaseModule

  val restModule: RestModule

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
    // Each provider is wrapped in DoubleCheck, so the id's branch in get runs at most once and
    // later calls return the cached value.
    this.provideSharePreferencesProvider =
        DoubleCheck.provider(SwitchingProvider<SharedPreferences>(singletonCImpl, 0))
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(SwitchingProvider<AppDatabase>(singletonCImpl, 1))
    // Ids need not follow field order; each id must match its branch in SwitchingProvider.get, or
    // the cast there fails at runtime.
    this.provideHttpClientProvider = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl,
        4))
    this.provideJsonParserProvider = DoubleCheck.provider(SwitchingProvider<Json>(singletonCImpl,
        5))
    // Retrofit (3) depends on the HTTP client (4) and the JSON parser (5), which are fetched
    // lazily inside branch 3, so assignment order here does not matter.
    this.provideRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl,
        3))
    // The API (2) pulls Retrofit (3) when first requested.
    this.provideApiProvider = DoubleCheck.provider(SwitchingProvider<Api>(singletonCImpl, 2))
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

  fun applicationContext(): Context =
      ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      ActivityRetainedCBuilder(singletonCImpl)

  // No module contributes the flag, so the fragment context fix stays on.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  // Returns the analytics instance with collection switched on.
  fun firebaseAnalytics(): FirebaseAnalytics {
    val context = applicationContext()
    val instance = FirebaseAnalytics.getInstance(context)
    val enabled = true
    // Switches analytics collection on before the instance is returned.
    instance.setAnalyticsCollectionEnabled(enabled)
    return instance
  }

  /**
   * Same construction as in the activity component: a new repository each call over the shared
   * preferences and database.
   */
  fun localRepository(): LocalRepository {
    val preferences = provideSharePreferencesProvider.get() as SharedPreferences
    val database = provideAppDatabaseProvider.get() as AppDatabase
    val absDao = database.absDao()
    Preconditions.checkNotNullFromProvides(absDao)
    return LocalRepository(preferences, absDao)
  }

  /**
   * One provider type for all singleton bindings; id selects what get builds. An unknown id throws
   * AssertionError.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    val singletonCImpl: SingletonCImpl

    val id: Int

    public constructor(singletonCImpl: SingletonCImpl, id: Int) : super() {
      this.singletonCImpl = singletonCImpl
      this.id = id
    }

    override fun get(): T {
      return when (this.id) {
        0 -> {
          val singletonCImpl = this.singletonCImpl
          val sharePreferencesModule = singletonCImpl.sharePreferencesModule
          val context = singletonCImpl.applicationContext()
          // Mode 0 opens the file private to this app.
          val sharedPreferences =
              context.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", 0)
          Preconditions.checkNotNullFromProvides(sharedPreferences)
          sharedPreferences as T
        }
        1 -> {
          val singletonCImpl = this.singletonCImpl
          val databaseModule = singletonCImpl.databaseModule
          val context = singletonCImpl.applicationContext()
          // Reuses a database already stored on the module, so only one is ever built per process.
          val database = databaseModule.INSTANCE
          if (database == null) {
            // Builds under the module lock; two threads arriving together both build, since the
            // check above sits outside the lock.
            val created = synchronized(databaseModule) {
              val applicationContext = context.applicationContext
              // Uses the application context so the database does not hold an activity alive.
              val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java,
                  "hidden_camera")
              val queryCallback = DatabaseQueryCallback()
              // Query callbacks run on one background thread, keeping logging off the calling
              // thread.
              val executor = Executors.newSingleThreadExecutor()
              builder.setQueryCallback(queryCallback, executor)
              val built = builder.build() as AppDatabase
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
          val retrofit = singletonCImpl.provideRetrofitProvider.get() as Retrofit
          // Proxies only work for interfaces, so any other type is rejected up front.
          if (!Api::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
          }
          // Breadth-first walk of Api and all its super-interfaces; any generic interface among
          // them is rejected, since its methods could not be resolved.
          val deque = ArrayDeque<Class<*>>(1)
          deque.add(Api::class.java)
          while (!deque.isEmpty()) {
            val type = deque.removeFirst()
            if (type.typeParameters.size != 0) {
              val builder = StringBuilder("Type parameters are unsupported on ")
              builder.append(type.name)
              // The message names Api only when the failing type is one of its parents.
              if (type != Api::class.java) {
                builder.append(" which is an interface of ")
                builder.append(Api::class.java.name)
              }
              throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(deque, *type.interfaces)
          }
          val api = Proxy.newProxyInstance(Api::class.java.classLoader,
              arrayOf<Class<*>>(Api::class.java), `Retrofit$1`(retrofit)) as Api
          // Lazily creates the shared holder once, then stores the new Api on it so code outside
          // injection can reach the same instance.
          if (`Fragment$7`.instance == null) {
            `Fragment$7`.instance = `Fragment$7`(17, false)
          }
          val tokenManager = `Fragment$7`.instance as `Fragment$7`
          tokenManager.`this$0` = api
          Preconditions.checkNotNullFromProvides(api)
          api as T
        }
        3 -> {
          val singletonCImpl = this.singletonCImpl
          val restModule = singletonCImpl.restModule
          val client = singletonCImpl.provideHttpClientProvider.get() as OkHttpClient
          val json = this.singletonCImpl.provideJsonParserProvider.get() as Json
          val converterFactories = ArrayList<Converter.Factory>()
          val callAdapterFactories = ArrayList<CallAdapter.Factory>()
          Objects.requireNonNull(client, "client == null")
          val url = HttpUrl.get("https://app-backend.example/api/v2/")
          Objects.requireNonNull(url, "baseUrl == null")
          val pathSegments = url.pathSegments()
          // A base URL whose last path segment is not empty lacks its trailing slash and would
          // drop its last segment when relative paths are resolved.
          if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
          }
          val type = MediaType.Companion.get("application/json")
          val serializer = zzb()
          serializer.zza = json
          converterFactories.add(Factory(type, serializer))
          // Callback executor and defaults come from the platform, so results are delivered where
          // that platform expects.
          val callbackExecutor = Platform.callbackExecutor
          val builtInFactories = Platform.builtInFactories
          val adapterFactories = ArrayList<CallAdapter.Factory>(callAdapterFactories)
          val defaultCallAdapterFactories =
              builtInFactories.createDefaultCallAdapterFactories(callbackExecutor)
          adapterFactories.addAll(defaultCallAdapterFactories)
          val defaultConverterFactories = builtInFactories.createDefaultConverterFactories()
          val size = defaultConverterFactories.size
          // One built-in converter, then ours, then the defaults. E.g. 1 JSON factory + 1 + 1
          // default gives capacity 3.
          val capacity = converterFactories.size + 1 + size
          val allConverterFactories = ArrayList<Converter.Factory>(capacity)
          // Built-in converters go first so raw body types are handled before JSON tries them.
          allConverterFactories.add(BuiltInConverters(0))
          allConverterFactories.addAll(converterFactories)
          allConverterFactories.addAll(defaultConverterFactories)
          // Lists are made unmodifiable so the built Retrofit cannot be changed through them.
          val unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories)
          val unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories)
          defaultCallAdapterFactories.size
          val retrofit = Retrofit(client, url, unmodifiableConverterFactories,
              unmodifiableAdapterFactories, callbackExecutor)
          retrofit as T
        }
        4 -> {
          val singletonCImpl = this.singletonCImpl
          val restModule = singletonCImpl.restModule
          val localRepository = singletonCImpl.localRepository()
          val builder = OkHttpClient.Builder()
          // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
          val protocols = Collections.singletonList(Protocol.HTTP_1_1)
          builder.protocols(protocols)
          // The authenticator reacts to auth failures; the interceptor adds credentials up front.
          // Both read tokens from the same repository.
          builder.authenticator(TokenAuthenticator(localRepository))
          builder.interceptors().add(AuthInterceptor(localRepository))
          val client = builder.build()
          Preconditions.checkNotNullFromProvides(client)
          client as T
        }
        5 -> {
          val restModule = this.singletonCImpl.restModule
          val builderAction = `TransactorKt$$ExternalSyntheticLambda0`(10)
          // Starts from the default configuration and copies its settings into a builder before
          // the customisation runs.
          val json = Json.Default
          val builder = JsonBuilder()
          val configuration = json.configuration
          builder.explicitNulls = configuration.explicitNulls
          builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
          val defaultIndent = configuration.prettyPrintIndent
          builder.prettyPrintIndent = defaultIndent
          builder.classDiscriminator = configuration.classDiscriminator as String
          builder.useAlternativeNames = configuration.useAlternativeNames
          builder.serializersModule = json.serializersModule
          // Applies this app's JSON settings on top of the defaults.
          builderAction.invoke(builder)
          // Custom indent is only allowed with pretty printing; the default is four spaces, so any
          // other value throws.
          if (defaultIndent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
          }
          val ignoreUnknownKeys = builder.ignoreUnknownKeys
          val explicitNulls = builder.explicitNulls
          val prettyPrintIndent = builder.prettyPrintIndent
          val classDiscriminator = builder.classDiscriminator
          val useAlternativeNames = builder.useAlternativeNames
          val jsonConfiguration = JsonConfiguration(ignoreUnknownKeys, explicitNulls,
              prettyPrintIndent, classDiscriminator, useAlternativeNames)
          val serializersModule = builder.serializersModule
          val jsonParser = JsonImpl(jsonConfiguration, serializersModule)
          // A custom serializers module is checked against the class discriminator.
          if (serializersModule != SerializersModuleKt.EmptySerializersModule) {
            val discriminatorCollector = zzi(classDiscriminator, 2)
            for (entry in (serializersModule.viewModelClass as Map<*, *>).entries) {
              if (entry.value != null) {
                throw ClassCastException()
              }
            }
            // Each registered subclass must be a concrete class type; polymorphic, contextual,
            // map, primitive and enum kinds are refused.
            for (entry in (serializersModule.storeProducer as Map<*, *>).entries) {
              for (subclassEntry in (entry.value as Map<*, *>).entries) {
                val actualClass = subclassEntry.key as KClass<*>
                val actualSerializer = subclassEntry.value as KSerializer<*>
                val descriptor = actualSerializer.descriptor
                val kind = descriptor.kind
                if (kind is PolymorphicKind || kind == `SerialKind$CONTEXTUAL`.INSTANCE) {
                  throw IllegalArgumentException("Serializer for " + actualClass.simpleName +
                      " can't be registered as a subclass for polymorphic serialization because its kind " +
                      kind +
                      " is not concrete. To work with multiple hierarchies, register it as a base class.")
                }
                if (kind == `StructureKind$MAP`.`INSTANCE$2` || kind == `StructureKind$MAP`.INSTANCE ||
                    kind is PrimitiveKind || kind is `SerialKind$ENUM`) {
                  throw IllegalArgumentException("Serializer for " + actualClass.simpleName +
                      " of kind " + kind +
                      " cannot be serialized polymorphically with class discriminator.")
                }
                val elementsCount = descriptor.elementsCount
                // No property of a subclass may share the discriminator's name, or the
                // discriminator key would be written twice in one object.
                for (i in 0 until elementsCount) {
                  val elementName = descriptor.getElementName(i)
                  if (elementName == discriminatorCollector.zza) {
                    throw IllegalArgumentException("Polymorphic serializer for " + actualClass +
                        " has property '" + elementName +
                        "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism")
                  }
                }
              }
            }
            for (entry in (serializersModule.extrasProducer as Map<*, *>).entries) {
              val baseClass = entry.key as KClass<*>
              val defaultSerializerProvider = entry.value as Function1<*, *>
            }
            for (entry in (serializersModule.cached as Map<*, *>).entries) {
              val baseClass = entry.key as KClass<*>
              val defaultDeserializerProvider = entry.value as Function1<*, *>
            }
          }
          jsonParser as T
        }
        // Each tracking service wraps the analytics instance and is cached after first use.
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
          // Reached only if a provider was built with an id not listed above.
          val id = this.id
          throw AssertionError(id)
        }
      }
    }
  }
}
