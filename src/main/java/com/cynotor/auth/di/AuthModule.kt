/*
 * Wires the authentication layer into a Koin module: OAuth and geofencing token stores,
 * configuration providers, auth URL builders, use cases and the token repositories. Three
 * configuration providers are told apart by string qualifiers, and two copies of the URL builder
 * pick the app or the Alexa provider through those qualifiers. The OAuth token repository takes
 * most of its collaborators as lambdas, so they are looked up only when it calls them. A single
 * instance of it is also served under several interface types. The geofencing repository refreshes
 * its token with a blocking network call that needs a selected home ID.
 */
package com.cynotor.auth.di

import android.content.Context

import androidx.work.WorkManager

import com.cynotor.auth.data.api.GeofencingAccessTokenApiService
import com.cynotor.auth.data.api.configuration.LegacyOAuthAppConfigurationProviderImpl
import com.cynotor.auth.data.api.configuration.OAuthAlexaConfigurationProviderImpl
import com.cynotor.auth.data.api.configuration.OAuthAppConfigurationProviderImpl
import com.cynotor.auth.data.api.OAuthApiService
import com.cynotor.auth.data.api.MigrateOAuthApiService
import com.cynotor.auth.data.repository.GeofencingAccessTokenRepositoryImpl
import com.cynotor.auth.data.repository.GeofencingAccessTokenStore
import com.cynotor.auth.data.repository.GeofencingAccessTokenStoreImpl
import com.cynotor.auth.data.repository.OAuthStore
import com.cynotor.auth.data.repository.OAuthStoreImpl
import com.cynotor.auth.data.repository.OAuthTokenRepositoryImpl
import com.cynotor.auth.data.worker.OAuthForceRequestScheduler
import com.cynotor.auth.data.worker.OAuthForceRequestSchedulerImpl
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.auth.domain.repository.GeofencingAccessTokenRepository
import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.auth.domain.usecase.BuildAuthenticationUrlUseCase
import com.cynotor.auth.domain.usecase.BuildLogOutUrlUseCase
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.auth.domain.usecase.InitOAuthUseCase
import com.cynotor.auth.domain.usecase.RefreshTokenOnHomeIdMismatchUseCase
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.domain.repository.Session
import com.cynotor.di.context
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.startup.domain.StartupHook
import com.cynotor.startup.domain.usecase.GetNetworksInformationUseCase
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase

import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Qualifier names must be identical at definition and at lookup; a lookup under a name with no
 * definition makes Koin throw when resolving.
 */
const val APP_CONFIG_PROVIDER = "appConfigProvider"
const val LEGACY_APP_CONFIG_PROVIDER = "legacyAppConfigProvider"
const val APP_AUTH_URL_BUILDER = "appUrlBuilder"
const val ALEXA_CONFIG_PROVIDER = "alexaConfigProvider"
const val ALEXA_AUTH_URL_BUILDER = "alexaUrlBuilder"

/**
 * With createdAtStart false, each singleton is built on its first request, not when the module
 * loads.
 */
fun authModule() = module(createdAtStart = false) {
    // OAuth tokens persist in the private "oauth2" preferences file; the clock comes from another
    // module.
    single<OAuthStore>(createdAtStart = false) {
        OAuthStoreImpl(
            preferences = context().getSharedPreferences("oauth2", Context.MODE_PRIVATE),
            clock = get(),
        )
    }

    // The current and legacy providers both read the session; the legacy one supplies the
    // migration configuration to the token repository.
    single<OAuthConfigurationProvider>(qualifier = qualifier(APP_CONFIG_PROVIDER), createdAtStart = false) {
        OAuthAppConfigurationProviderImpl(session = get())
    }
    single<OAuthConfigurationProvider>(qualifier = qualifier(LEGACY_APP_CONFIG_PROVIDER), createdAtStart = false) {
        LegacyOAuthAppConfigurationProviderImpl(session = get())
    }

    // Two singletons of the same use case class exist, so callers must ask with
    // APP_AUTH_URL_BUILDER or ALEXA_AUTH_URL_BUILDER to get one.
    single<BuildAuthenticationUrlUseCase>(qualifier = qualifier(APP_AUTH_URL_BUILDER)) {
        BuildAuthenticationUrlUseCase(get<OAuthConfigurationProvider>(qualifier = qualifier(APP_CONFIG_PROVIDER)))
    }
    single<BuildLogOutUrlUseCase> { BuildLogOutUrlUseCase() }

    single<OAuthConfigurationProvider>(qualifier = qualifier(ALEXA_CONFIG_PROVIDER), createdAtStart = false) {
        OAuthAlexaConfigurationProviderImpl(session = get())
    }

    single<BuildAuthenticationUrlUseCase>(qualifier = qualifier(ALEXA_AUTH_URL_BUILDER)) {
        BuildAuthenticationUrlUseCase(get<OAuthConfigurationProvider>(qualifier = qualifier(ALEXA_CONFIG_PROVIDER)))
    }

    // The scheduler resolves the credentials use case at once, which pulls in the OAuth token
    // repository; that repository reaches the scheduler only through a lambda, so building either
    // does not recurse into the other.
    single<OAuthForceRequestScheduler>(createdAtStart = false) {
        val credentials = get<CurrentOAuthCredentialsUseCase>()
        val workManager = WorkManager.getInstance(context())
        val workConfiguration = OAuthForceRequestSchedulerImpl.defaultWorkConfiguration()
        OAuthForceRequestSchedulerImpl(
            credentials,
            workManager,
            workConfiguration,
        )
    }

    // OAuthTokenRepository resolves to the OAuthTokenRepositoryImpl singleton through the binding
    // below.
    single<CurrentOAuthCredentialsUseCase>(createdAtStart = false) {
        CurrentOAuthCredentialsUseCase(get<OAuthTokenRepository>())
    }

    single<InitOAuthUseCase>(createdAtStart = false) {
        InitOAuthUseCase(get<OAuthTokenRepository>())
    }

    single<RefreshTokenOnHomeIdMismatchUseCase>(createdAtStart = false) {
        RefreshTokenOnHomeIdMismatchUseCase(
            oAuthRepository = get<OAuthTokenRepository>(),
            parseUserInfoFromOauthTokenUseCase = get<ParseUserInfoFromOauthTokenUseCase>(),
        )
    }

    // Every dependency except oAuthStore is wrapped in a lambda, resolved on each call. Each
    // configuration lambda reads the provider's configuration property again on every call, rather
    // than keeping the value from construction time.
    single<OAuthTokenRepositoryImpl>(createdAtStart = false) {
        OAuthTokenRepositoryImpl(
            oAuthConfiguration = { get<OAuthConfigurationProvider>(qualifier = qualifier(APP_CONFIG_PROVIDER)).configuration },
            migrateOAuthConfiguration = { get<OAuthConfigurationProvider>(qualifier = qualifier(LEGACY_APP_CONFIG_PROVIDER)).configuration },
            oAuthApiService = { get<OAuthApiService>() },
            migrateOAuthApiService = { get<MigrateOAuthApiService>() },
            oAuthStore = get<OAuthStore>(),
            analyticsRepository = { get<AnalyticsRepository>() },
            logoutUserUseCase = { get<LogoutUserUseCase>() },
            getNetworksInformationUseCase = { get<GetNetworksInformationUseCase>() },
            getContext = { context() },
            oAuthForceRequestScheduler = { get<OAuthForceRequestScheduler>() }
        )
    }.apply {
        // The same instance is also served for these types
        bind(Repository::class)
        bind(OAuthTokenRepository::class)
        bind(StartupHook::class)
    }

    // Geofencing tokens live in their own private preferences file, apart from the OAuth tokens.
    single<GeofencingAccessTokenStore>(createdAtStart = false) {
        GeofencingAccessTokenStoreImpl(
            prefs = context().getSharedPreferences(
                /* name = */ "geofencingAccess",
                /* mode = */ Context.MODE_PRIVATE
            )
        )
    }
    // On every refresh, Session and the API service are resolved anew. checkNotNull throws
    // IllegalStateException when no home is selected, before any request is made. blockingGet
    // holds the calling thread until the Single completes and rethrows its error. The session
    // state is sent as the device ID.
    single<GeofencingAccessTokenRepository> {
        GeofencingAccessTokenRepositoryImpl(
            refreshToken = {
                val session = get<Session>()
                val apiService = get<GeofencingAccessTokenApiService>()

                checkNotNull(session.getSelectedHomeId()) {
                    "Can't refresh geofencing access token without a home ID"
                }.let { homeId ->
                    apiService.requestGeofencingAccessToken(
                        homeId = homeId,
                        deviceId = session.getSessionState(),
                    )
                        .map { it.getGeofencingAccessToken() }
                        .blockingGet()
                }
            },
            accessTokenStore = get<GeofencingAccessTokenStore>()
        )
    } bind Repository::class
}
