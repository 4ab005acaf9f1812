/*
 * Sets up the app's authenticated HTTP stack as a Koin module. Each API interface is a singleton
 * created from one of several named Retrofit instances, and each Retrofit sits on an OkHttp client
 * that adds token interceptors to a shared "defaultClient". Resolution runs on first use: a
 * service asks for its named Retrofit, which reads a URL through Session or a resolver function
 * and then asks for a named OkHttp client, which pulls in its interceptor singletons. Because
 * every definition is a single, base URLs and clients are fixed at first resolution for the life
 * of the Koin container.
 */
package com.cynotor.common.di

import android.util.Log
import com.google.gson.Gson
import com.cynotor.acinstallation.data.api.ACInstallationApiService
import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.data.api.service.AlexaApiService
import com.cynotor.auth.data.api.GeofencingAccessTokenApiService
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.data.api.interceptor.GeofencingAccessTokenHeaderInterceptor
import com.cynotor.common.data.api.interceptor.GeofencingAccessTokenRefreshInterceptor
import com.cynotor.common.data.api.interceptor.HomeNotFoundInterceptor
import com.cynotor.common.data.api.interceptor.OAuthHeaderInterceptor
import com.cynotor.common.data.api.interceptor.OAuthRefreshInterceptor
import com.cynotor.common.data.api.service.DevicesApiService
import com.cynotor.common.data.api.service.HomesDetailsApiService
import com.cynotor.common.data.api.service.HomesFeaturesApiService
import com.cynotor.common.data.api.service.HomesMeApiService
import com.cynotor.common.data.api.service.MobileDevicesApiService
import com.cynotor.common.data.api.service.PartnerUserConsentApiService
import com.cynotor.common.data.api.service.PurchaseApiService
import com.cynotor.common.data.api.service.UsersApiService
import com.cynotor.common.data.api.service.ZonesApiService
import com.cynotor.common.domain.repository.Session
import com.cynotor.device.domain.service.DevicesGraphQLApiService
import com.cynotor.hvactool.domain.service.HvacToolApiService
import com.cynotor.installation.data.api.InstallationApiService
import com.cynotor.location.domain.api.TadoLocationApiService
import com.cynotor.mobiledevice.settings.data.api.service.MobileDeviceSettingsApiService
import com.cynotor.notifications.data.service.PushNotificationService
import java.util.Locale
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier strings for named Koin definitions. A get with named(X) only finds a definition
 * registered under the same string, so renaming one side alone makes resolution fail at runtime.
 */
private const val ALEXA_RETROFIT = "AlexaRetrofit"
private const val TADO_LOCATION_RETROFIT = "TadoLocationRetrofit"
private const val ACME_SERVICES = "acmeServices"
private const val DEFAULT_RETROFIT = "defaultRetrofit"
private const val HVAC_TOOL_SERVICES = "hvacToolServices"
private const val LEGACY_HVAC_TOOL_SERVICES = "legacyHvacToolServices"
private const val PURCHASE_SERVICES = "purchaseServices"
private const val BOILER_INFO_SERVICE_RETROFIT = "BoilerInfoServiceRetrofit"
/**
 * Public, unlike the other qualifiers, so code outside this file can ask for this client or
 * Retrofit by the same name.
 */
const val OKHTTP_AUTHENTICATOR_CLIENT = "authenticatorClient"
const val ENERGY_SAVINGS_RETROFIT_NAME = "EnergySavingsRetrofit"
private const val HEIMDALL_RETROFIT = "heimdallRetrofit"
private const val NIBBLER_RETROFIT = "NibblerRetrofit"
private const val OKHTTP_GEOFENCING_AUTHENTICATOR_CLIENT = "geofencingAuthenticatorClient"

/**
 * Each call returns a new Module object holding the same definitions.
 */
fun secureApiModule() = module {
    // Each service single is created once, on first request, by Retrofit.create, which builds a
    // dynamic proxy. The qualifier passed decides which host and interceptor chain the service's
    // calls go through.
    single<ZonesApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(ZonesApiService::class.java)
    }
    single<UsersApiService> {
        get<Retrofit>(named(HEIMDALL_RETROFIT)).create(UsersApiService::class.java)
    }
    single<HomesDetailsApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(HomesDetailsApiService::class.java)
    }
    single<HomesMeApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(HomesMeApiService::class.java)
    }
    single<HvacToolApiService> {
        get<Retrofit>(named(HVAC_TOOL_SERVICES)).create(HvacToolApiService::class.java)
    }
    single<PurchaseApiService> {
        get<Retrofit>(named(PURCHASE_SERVICES)).create(PurchaseApiService::class.java)
    }
    single<MobileDevicesApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(MobileDevicesApiService::class.java)
    }
    single<GeofencingAccessTokenApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(GeofencingAccessTokenApiService::class.java)
    }
    single<PartnerUserConsentApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(PartnerUserConsentApiService::class.java)
    }
    single<DevicesApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(DevicesApiService::class.java)
    }
    single<MobileDeviceSettingsApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(MobileDeviceSettingsApiService::class.java)
    }
    single<TadoLocationApiService> {
        get<Retrofit>(named(TADO_LOCATION_RETROFIT)).create(TadoLocationApiService::class.java)
    }
    single<DevicesGraphQLApiService> {
        get<Retrofit>(named(NIBBLER_RETROFIT)).create(DevicesGraphQLApiService::class.java)
    }
    single<HomesFeaturesApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(HomesFeaturesApiService::class.java)
    }
    single<ACInstallationApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(ACInstallationApiService::class.java)
    }
    single<PushNotificationService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(PushNotificationService::class.java)
    }
    single<InstallationApiService> {
        get<Retrofit>(named(DEFAULT_RETROFIT)).create(InstallationApiService::class.java)
    }
    single<AlexaApiService> {
        get<Retrofit>(named(ALEXA_RETROFIT)).create(AlexaApiService::class.java)
    }

    // Main Retrofit for most services. It extends the OAuth client with HomeNotFoundInterceptor,
    // so only services bound to this qualifier get that interceptor.
    single(named(DEFAULT_RETROFIT)) {
        val baseUrl = get<Session>().getRefreshToken()
        val client = get<OkHttpClient>(named(OKHTTP_AUTHENTICATOR_CLIENT))

        // newBuilder copies the OAuth client's settings and keeps sharing its connection pool and
        // dispatcher. Adding an interceptor here leaves the shared OAuth client itself unchanged.
        val newClient = client.newBuilder()
            .addInterceptor(get<HomeNotFoundInterceptor>())
            .build()

        createRetrofit(this, baseUrl, newClient)
    }

    // AppConfig Retrofit, uses a different base URL
    single(named(HEIMDALL_RETROFIT)) {
        // baseUrl is captured when this single is first built, so this Retrofit keeps that host
        // even if the provider's configuration later differs.
        val appConfig = get<OAuthConfigurationProvider>(named("appConfigProvider")).configuration
        val baseUrl = appConfig.baseUrl

        val client = get<OkHttpClient>(named(OKHTTP_AUTHENTICATOR_CLIENT))

        // Copy with no extra interceptors, so this Retrofit gets the OAuth chain but not
        // HomeNotFoundInterceptor.
        val newClient = client.newBuilder().build()

        createRetrofit(this, baseUrl, newClient)
    }

    // The host comes from resolveHvacToolUrl, which maps the session value to a CI or production
    // host; see the resolvers below.
    single(named(HVAC_TOOL_SERVICES)) {
        val session = get<Session>()
        val baseUrl = resolveHvacToolUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    // Same host as HVAC_TOOL_SERVICES, but built through buildRetrofit with the OAuth client and
    // the container's Gson. Creation is therefore logged, and the JSON converter uses that Gson
    // instance.
    single(named(LEGACY_HVAC_TOOL_SERVICES)) {
        val session = get<Session>()
        val baseUrl = resolveHvacToolUrl(session.getRefreshToken())
        buildRetrofit(baseUrl, get(named(OKHTTP_AUTHENTICATOR_CLIENT)), get())
    }

    // The remaining authenticated singles differ only in which resolver picks the host. All of
    // them share the OAuth client through buildAuthenticatedRetrofit.
    single(named(PURCHASE_SERVICES)) {
        val session = get<Session>()
        val baseUrl = resolveSusiUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    single(named(ACME_SERVICES)) {
        val session = get<Session>()
        val baseUrl = resolveAcmeUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    single(named(BOILER_INFO_SERVICE_RETROFIT)) {
        val session = get<Session>()
        val baseUrl = resolveIvarUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    // Uses the geofencing client instead of the OAuth one, so its requests carry the geofencing
    // token interceptors.
    single(named(TADO_LOCATION_RETROFIT)) {
        val session = get<Session>()
        val baseUrl = session.getRefreshToken()
        createRetrofit(this, baseUrl, get(named(OKHTTP_GEOFENCING_AUTHENTICATOR_CLIENT)))
    }

    single(named(NIBBLER_RETROFIT)) {
        val session = get<Session>()
        val baseUrl = resolveNibblerUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    single(named(ENERGY_SAVINGS_RETROFIT_NAME)) {
        val session = get<Session>()
        val baseUrl = resolveEnergyInsightsUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    single(named(ALEXA_RETROFIT)) {
        val session = get<Session>()
        val baseUrl = resolveExecuteApiUrl(session.getRefreshToken())
        buildAuthenticatedRetrofit(baseUrl)
    }

    // OkHttp client with OAuth support
    single(named(OKHTTP_AUTHENTICATOR_CLIENT)) {
        val okHttpClient = get<OkHttpClient>(named("defaultClient"))

        // The refresh interceptor is an application interceptor and runs once per call, ahead of
        // the network layer. The header interceptor is a network interceptor, so it runs on every
        // network request, including redirects, and sees each request just before it is sent.
        okHttpClient.newBuilder()
            .addInterceptor(get<OAuthRefreshInterceptor>())
            .addNetworkInterceptor(get<OAuthHeaderInterceptor>())
            .build()
    }

    // Mirrors the OAuth client with the geofencing interceptors. Both clients derive from
    // "defaultClient" and share its connection pool, but neither sees the other's interceptors.
    single(named(OKHTTP_GEOFENCING_AUTHENTICATOR_CLIENT)) {
        val okHttpClient = get<OkHttpClient>(named("defaultClient"))

        okHttpClient.newBuilder()
            .addInterceptor(get<GeofencingAccessTokenRefreshInterceptor>())
            .addNetworkInterceptor(get<GeofencingAccessTokenHeaderInterceptor>())
            .build()
    }

    // The interceptors are singletons, so every client here that asks for one gets the same
    // instance. Each takes one dependency, resolved by type from the container.
    single {
        OAuthRefreshInterceptor(get())
    }

    single {
        OAuthHeaderInterceptor(get())
    }

    single {
        GeofencingAccessTokenRefreshInterceptor(get())
    }

    single {
        GeofencingAccessTokenHeaderInterceptor(get())
    }

    // Has no constructor dependencies and is added only to the DEFAULT_RETROFIT client.
    single { HomeNotFoundInterceptor() }
}

/**
 * Logs the base URL at debug level before building. Retrofit.Builder.baseUrl throws
 * IllegalArgumentException for a malformed URL or one whose path does not end in a slash.
 */
private fun buildRetrofit(baseUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
    Snitcher.getInstance().log(Log.DEBUG, "Created Retrofit for $baseUrl")

    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

// Retrofit backed by the OAuth authenticated OkHttp client
private fun Scope.buildAuthenticatedRetrofit(baseUrl: String): Retrofit =
    createRetrofit(this, baseUrl, get(named(OKHTTP_AUTHENTICATOR_CLIENT)))

/**
 * All resolvers follow one pattern. The input is lowercased with Locale.ROOT, so the match ignores
 * case and the device locale; for example, an upper-case spelling of the CI develop host still
 * maps to the CI variant. Any other input is not used further: the "console.hosts" system property
 * wins if it is set, and otherwise the fixed production host is returned.
 */
fun resolveAcmeUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-acme.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://acme.platform.example/"
}

/**
 * When "console.hosts" is set, this and every other resolver return that same host for any non-CI
 * input, whichever service is asking.
 */
fun resolveExecuteApiUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-gateway.api-gateway.example/"
    else -> System.getProperty("console.hosts") ?: "https://gateway.api-gateway.example/"
}

/**
 * Feeds ENERGY_SAVINGS_RETROFIT_NAME; no service in this module is created from that Retrofit.
 */
fun resolveEnergyInsightsUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-energy-insights.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://energy-insights.platform.example/"
}

/**
 * Feeds both HVAC tool Retrofits, so the two always target the same host.
 */
fun resolveHvacToolUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-hvactool.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://hvactool.platform.example/"
}

/**
 * Used in this module only by BOILER_INFO_SERVICE_RETROFIT.
 */
fun resolveIvarUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-ivar.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://ivar.platform.example/"
}

/**
 * Feeds NIBBLER_RETROFIT, the Retrofit behind DevicesGraphQLApiService.
 */
fun resolveNibblerUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-nibbler.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://nibbler.platform.example/"
}

/**
 * Feeds PURCHASE_SERVICES, from which PurchaseApiService is created.
 */
fun resolveSusiUrl(baseUrl: String) = when (baseUrl.lowercase(Locale.ROOT)) {
    "https://cidevelop.platform.example/" -> "https://ci-susi.platform.example/"
    else -> System.getProperty("console.hosts") ?: "https://susi.platform.example/"
}
