/*
 * Builds a Koin module that wires the app's HTTP stack: one shared OkHttpClient configured from
 * ApiConfiguration, one Gson with custom adapters, and several Retrofit instances that differ
 * mainly in base URL, plus the service interfaces created from them. Most Retrofit instances go
 * through createRetrofitWithDefaultClient, so they share the default client, the Gson converter
 * and a call adapter that wraps RxJava2 calls and passes errors to a composite exception
 * processor. Koin resolves definitions lazily, so declaration order does not matter, but every
 * type fetched with get must be registered, here or in another module, under the same qualifier. A
 * separate local Retrofit bypasses the shared client entirely.
 */
package com.cynotor.common.di

import android.location.Location
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cynotor.android.location.SimpleLocation
import com.cynotor.android.rest.deserializer.DeviceTypeEnumDeserializer
import com.cynotor.android.rest.model.InstallationClassAdapter
import com.cynotor.android.rest.model.ZoneSettingClassAdapter
import com.cynotor.android.rest.model.installation.GenericZoneSetting
import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.android.rest.service.GenericExclusionStrategy
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.data.api.MigrateOAuthApiService
import com.cynotor.auth.data.api.OAuthApiService
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.analytics.data.api.ElasticsearchApiService
import com.cynotor.common.data.api.FallbackDns
import com.cynotor.common.data.api.calladapter.ApiExceptionCallAdapterFactory
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.ApiExceptionProcessor
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.CompositeApiExceptionProcessor
import com.cynotor.common.data.api.configuration.ApiConfiguration
import com.cynotor.common.data.api.interceptor.NetworkBehaviorInterceptor
import com.cynotor.common.data.api.interceptor.TrackAppClientInterceptor
import com.cynotor.common.data.api.interceptor.UserAgentInterceptor
import com.cynotor.common.data.api.service.LoggingApiService
import com.cynotor.common.data.api.service.WR01InstallationApiService
import com.cynotor.common.data.mapper.JodaInstantTypeAdapter
import com.cynotor.common.data.mapper.OverlayModelTypeAdapter
import com.cynotor.common.data.mapper.OverlayTerminationConditionTypeAdapter
import com.cynotor.common.data.mapper.PartnerEnumTypeAdapter
import com.cynotor.common.data.mapper.RemoveDeviceResultResponseTypeAdapter
import com.cynotor.common.data.mapper.RemoveDeviceSideEffectResponseTypeAdapter
import com.cynotor.common.data.mapper.RoomSettingsTypeAdapter
import com.cynotor.common.data.model.device.DeviceTypeEnum
import com.cynotor.common.domain.api.ForceUpdateApiExceptionProcessor
import com.cynotor.common.domain.api.LogoutApiExceptionProcessor
import com.cynotor.common.domain.api.Other5xxExceptionApiExceptionProcessor
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.common.domain.repository.AppConfiguration
import com.cynotor.common.domain.repository.Session
import com.cynotor.device.data.entity.RemoveDeviceResultResponseEntity
import com.cynotor.device.data.entity.RemoveDeviceSideEffectResponseEntity
import com.cynotor.di.resolveApplicationContext
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.webview.data.mapper.NativeScreenIdentifierTypeAdapter
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import java.io.File
import java.util.Observable
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.Instant
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier names that keep apart the several singletons sharing a type, such as the Retrofit
 * instances; a lookup only works when both sides use the same name.
 */
private const val AMAZON_S3_PICTURE_UPLOAD_RETROFIT = "AmazonS3PictureUploadRetrofit"
private const val INSECURE_RETROFIT = "insecure"
private const val OAUTH_SERVICE = "OAuthService"
private const val MIGRATE_OAUTH_SERVICE = "MigrateOAuthService"
private const val API_EXCEPTIONS_PROCESSORS = "processors"
private const val FALLBACK_DNS = "fallbackDns"
/**
 * Public, unlike the other qualifiers, so code outside this file can fetch the same shared client
 * by name.
 */
const val OKHTTP_DEFAULT_CLIENT = "defaultClient"

fun imageBaseUrlFor(baseUrl: String): String {
    val isStaging = baseUrl.lowercase() == "https://staging.example/"
    return if (isStaging) {
        "https://images-staging.example/"
    } else {
        // The console.hosts system property, when set, replaces the production image host; the
        // staging branch never reads it. The same property also overrides the logging and
        // analytics hosts, so one value redirects all three.
        System.getProperty("console.hosts") ?: "https://images-production.example/"
    }
}

fun insecureApiModule() =
    module {
        // Each service interface is created from the Retrofit registered under the matching
        // qualifier; because both are singletons, each Retrofit is built once, on first use.
        single {
            get<Retrofit>(Retrofit::class, named(OAUTH_SERVICE)).create(
                OAuthApiService::class.java,
            )
        }

        single {
            get<Retrofit>(Retrofit::class, named(MIGRATE_OAUTH_SERVICE)).create(
                MigrateOAuthApiService::class.java,
            )
        }

        // Uses the same console.hosts override as the image and analytics hosts.
        single { createRetrofitWithDefaultClient(this, System.getProperty("console.hosts") ?: "https://app-logs.example/").create(LoggingApiService::class.java) }

        // The base URL comes from the provider registered as appConfigProvider, while the migrate
        // client below reads legacyAppConfigProvider, so the two OAuth APIs can live on different
        // hosts yet share one OkHttpClient.
        single<Retrofit>(named(OAUTH_SERVICE)) {
            (get<OAuthConfigurationProvider>(OAuthConfigurationProvider::class, named("appConfigProvider")) as OAuthConfigurationProvider).configuration.let { configuration ->
                createRetrofitWithDefaultClient(this, configuration.baseUrl)
            }
        }

        single<Retrofit>(named(MIGRATE_OAUTH_SERVICE)) {
            (get<OAuthConfigurationProvider>(OAuthConfigurationProvider::class, named("legacyAppConfigProvider")) as OAuthConfigurationProvider).configuration.let { configuration ->
                createRetrofitWithDefaultClient(this, configuration.baseUrl)
            }
        }

        // The value read from Session is captured when this singleton is first resolved and kept
        // for the lifetime of the Koin container.
        single<Retrofit>(named(INSECURE_RETROFIT)) {
            createSessionRetrofit(this)
        }

        // Like the session Retrofit, the base URL is computed once on first resolution and not
        // recomputed afterwards.
        single<Retrofit>(named(AMAZON_S3_PICTURE_UPLOAD_RETROFIT)) {
            createRetrofitWithDefaultClient(
                this,
                imageBaseUrlFor(get<Session>().getRefreshToken())
            )
        }

        single { createElasticsearchApiService(this) }
        // Registered as a factory, so every createRetrofit call receives a fresh
        // RxJava2CallAdapterFactory.
        factory { RxJava2CallAdapterFactory.create() }

        // The one client shared by every Retrofit built through createRetrofitWithDefaultClient.
        single(named(OKHTTP_DEFAULT_CLIENT)) { createOkHttpClient(this) }
        single { UserAgentInterceptor() }
        single { TrackAppClientInterceptor(get()) }
        single { createHttpCache(this) }
        single { createHttpLoggingInterceptor(this) }
        single { createNetworkBehaviorInterceptor(this) }
        single { createGson(this) }
        // The composite is exposed as ApiExceptionProcessor under a qualifier; createRetrofit
        // looks it up by that qualifier, while the three processors it wraps are registered
        // unqualified just below.
        single(named(API_EXCEPTIONS_PROCESSORS)) { createCompositeApiExceptionProcessor(this) }
        single { createLogoutApiExceptionProcessor(this) }
        single { Other5xxExceptionApiExceptionProcessor() }
        single { ForceUpdateApiExceptionProcessor(get()) }
        single(named(FALLBACK_DNS)) { createFallbackDns(this) }

        single { createWR01InstallationApiService(this) }
        // A single ApiConfiguration read by the shared client, the HTTP cache and the local
        // Retrofit, so all of them see the same flags and timeouts.
        single { createApiConfiguration(this) }
    }

/**
 * Interceptors run in the order added: user agent, app tracking, then the optional logging and
 * network-behaviour interceptors, so the logger sees the headers the first two add.
 */
private fun createOkHttpClient(scope: Scope): OkHttpClient {
    val configuration = scope.get<ApiConfiguration>()

    return OkHttpClient.Builder()
        .readTimeout(configuration.readTimeoutInSeconds, TimeUnit.SECONDS)
        .writeTimeout(configuration.writeTimeoutInSeconds, TimeUnit.SECONDS)
        .connectTimeout(configuration.connectionTimeoutInSeconds, TimeUnit.SECONDS)
        .addInterceptor(scope.get<UserAgentInterceptor>())
        .addInterceptor(scope.get<TrackAppClientInterceptor>())
        .apply {
            // The logging interceptor is resolved only when this flag is set; otherwise Koin never
            // creates it.
            if (configuration.isRequestLogging) {
                addInterceptor(scope.get<HttpLoggingInterceptor>())
            }

            if (configuration.isSimulateNetworkBehavior) {
                addInterceptor(scope.get<NetworkBehaviorInterceptor>())
            }

            // The Cache singleton, and with it its directory, is created only when caching is
            // enabled.
            if (configuration.isCacheEnabled) {
                cache(scope.get<Cache>())
            }
        }
        .dns(scope.get<FallbackDns>(named(FALLBACK_DNS)))
        .build()
}

/**
 * Responses are stored in a "cache" subdirectory of the app's cache directory, bounded by the
 * configured byte size.
 */
private fun createHttpCache(scope: Scope): Cache =
    Cache(
        File(scope.resolveApplicationContext().cacheDir, "cache"),
        scope.get<ApiConfiguration>().cacheSizeInBytes,
    )

private fun createHttpLoggingInterceptor(scope: Scope): HttpLoggingInterceptor =
    HttpLoggingInterceptor().apply {
        // BODY logs request and response headers and full bodies.
        level = HttpLoggingInterceptor.Level.BODY
        // The Authorization header's value is masked in the log output.
        redactHeader("Authorization")
    }

private fun createNetworkBehaviorInterceptor(scope: Scope): NetworkBehaviorInterceptor = NetworkBehaviorInterceptor(scope.get())

/**
 * Exclusion strategies apply only when serializing, so fields of these types are dropped from
 * outgoing JSON but still read from incoming JSON.
 */
private fun createGson(scope: Scope): Gson =
    GsonBuilder()
        .apply {
            addSerializationExclusionStrategy(GenericExclusionStrategy(Observable::class.java))
            addSerializationExclusionStrategy(GenericExclusionStrategy(SimpleLocation::class.java))
            addSerializationExclusionStrategy(GenericExclusionStrategy(Location::class.java))
            addSerializationExclusionStrategy(GenericExclusionStrategy(Bundle::class.java))
            registerTypeAdapter(DeviceTypeEnum::class.java, DeviceTypeEnumDeserializer())
            registerTypeAdapter(PartnerEnum::class.java, PartnerEnumTypeAdapter())
            registerTypeAdapter(RoomSettingModel::class.java, RoomSettingsTypeAdapter())
            registerTypeAdapter(OverlayModel::class.java, OverlayModelTypeAdapter())
            registerTypeAdapter(OverlayTerminationConditionModel::class.java, OverlayTerminationConditionTypeAdapter())
            registerTypeAdapter(RemoveDeviceSideEffectResponseEntity::class.java, RemoveDeviceSideEffectResponseTypeAdapter())
            registerTypeAdapter(RemoveDeviceResultResponseEntity::class.java, RemoveDeviceResultResponseTypeAdapter())
            registerTypeAdapter(GenericZoneSetting::class.java, ZoneSettingClassAdapter())
            registerTypeAdapter(Instant::class.java, JodaInstantTypeAdapter())
            registerTypeAdapter(Installation::class.java, InstallationClassAdapter())
            // Passed as an object instance, not constructed like the other adapters.
            registerTypeAdapter(NativeScreenIdentifier::class.java, NativeScreenIdentifierTypeAdapter)
            // Null fields are written as explicit JSON nulls instead of being omitted.
            serializeNulls()
        }
        .create()

/**
 * Every Retrofit built by createRetrofit shares this one composite, so adding a processor here
 * changes error handling for all of those APIs.
 */
private fun createCompositeApiExceptionProcessor(scope: Scope): ApiExceptionProcessor =
    CompositeApiExceptionProcessor(
        listOf<ApiExceptionProcessor>(
            scope.get<LogoutApiExceptionProcessor>(),
            scope.get<Other5xxExceptionApiExceptionProcessor>(),
            scope.get<ForceUpdateApiExceptionProcessor>(),
        ),
    )

private fun createLogoutApiExceptionProcessor(scope: Scope): LogoutApiExceptionProcessor = LogoutApiExceptionProcessor(scope.get<LogoutUserUseCase>())

/**
 * Builds a separate client with the configured timeouts but none of the shared interceptors, cache
 * or fallback DNS, a plain Gson without the custom adapters, and the plain RxJava2 adapter without
 * exception processing.
 */
private fun ApiConfiguration.createLocalRetrofit(): Retrofit {
    val localRetrofitOkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutInSeconds, TimeUnit.SECONDS)
            .connectTimeout(connectionTimeoutInSeconds, TimeUnit.SECONDS)
            .build()
    return Retrofit.Builder()
        .baseUrl("http://192.168.1.1/") // Hard coded local api
        .client(localRetrofitOkHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/**
 * The analytics host follows the same console.hosts override.
 */
private fun createElasticsearchApiService(scope: Scope): ElasticsearchApiService =
    createRetrofitWithDefaultClient(
        scope = scope,
        baseUrl = System.getProperty("console.hosts") ?: "https://analytics-api.example/",
    ).create(ElasticsearchApiService::class.java)

/**
 * Registered as a single, so the local Retrofit and its client are built once.
 */
private fun createWR01InstallationApiService(scope: Scope): WR01InstallationApiService =
    scope.get<ApiConfiguration>().createLocalRetrofit().create(WR01InstallationApiService::class.java)

private fun createRetrofitWithDefaultClient(
    scope: Scope,
    baseUrl: String,
): Retrofit =
    createRetrofit(
        scope = scope,
        baseUrl = baseUrl,
        okHttpClient = scope.get(named(OKHTTP_DEFAULT_CLIENT)),
    )

/**
 * Public so callers can supply a client other than the default one; each call writes a debug log
 * line naming the base URL.
 */
fun createRetrofit(
    scope: Scope,
    baseUrl: String,
    okHttpClient: OkHttpClient,
): Retrofit {
    Snitcher.getInstance().log(Log.DEBUG, "Created Retrofit for $baseUrl")

    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(scope.get()))
        .addCallAdapterFactory(
            ApiExceptionCallAdapterFactory.create(
                scope.get<RxJava2CallAdapterFactory>(),
                scope.get<ApiExceptionProcessor>(named(API_EXCEPTIONS_PROCESSORS)),
            ),
        )
        .build()
}

private fun createSessionRetrofit(scope: Scope): Retrofit =
    createRetrofitWithDefaultClient(
        scope = scope,
        baseUrl = scope.get<Session>().getRefreshToken(),
    )

/**
 * The console.dns property is split on commas with no trimming, so "a, b" yields the entry " b"
 * with a leading space; without the property the built-in list is used.
 */
private fun createFallbackDns(scope: Scope): FallbackDns =
    FallbackDns(
        System.getProperty("console.dns")?.split(',') ?: listOf(
            "1.1.1.1",
            "2606:4700:4700::1111",
            "8.8.8.8",
            "2001:4860:4860::8888",
        ),
    )

/**
 * Creates the configuration for all the networking components.
 */
private fun createApiConfiguration(scope: Scope): ApiConfiguration {
    val appConfiguration = scope.get<AppConfiguration>()
    // The Boolean is looked up by the isDebug qualifier, so some module must register a Boolean
    // under that exact name.
    val isDebug = scope.get<Boolean>(qualifier = named("isDebug"))

    // Caching needs both the debug flag and analytics enabled; request logging follows the debug
    // flag alone.
    return ApiConfiguration(
        isCacheEnabled = isDebug && appConfiguration.isAnalyticsEnabled,
        isRequestLogging = isDebug,
        isSimulateNetworkBehavior = true,
    )
}
