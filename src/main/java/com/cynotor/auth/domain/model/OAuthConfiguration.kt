package com.cynotor.auth.domain.model

/**
 * The OAuth clients the app signs in with. baseUrl is the authorization server; clientSecret is
 * only set for the legacy clients, whose token endpoint is used to migrate old refresh tokens.
 */
enum class OAuthConfiguration(
    baseUrl: String,
    val clientId: String,
    val redirectUri: String,
    val scope: String,
    val clientSecret: String? = null,
) {
    TadoAppProduction(
        baseUrl = "https://login.example/",
        clientId = "android-app",
        redirectUri = APP_REDIRECT_URI,
        scope = APP_SCOPE,
    ),
    TadoAppPreProduction(
        baseUrl = "https://login-staging.example/",
        clientId = "android-app-staging",
        redirectUri = APP_REDIRECT_URI,
        scope = APP_SCOPE,
    ),
    LegacyTadoAppProduction(
        baseUrl = "https://auth.example/",
        clientId = "android-app-legacy",
        redirectUri = APP_REDIRECT_URI,
        scope = APP_SCOPE,
        clientSecret = "android-app-legacy-secret",
    ),
    LegacyTadoAppPreProduction(
        baseUrl = "https://auth-staging.example/",
        clientId = "android-app-legacy-staging",
        redirectUri = APP_REDIRECT_URI,
        scope = APP_SCOPE,
        clientSecret = "android-app-legacy-staging-secret",
    ),
    AlexaProduction(
        baseUrl = "https://login.example/",
        clientId = "alexa-skill",
        redirectUri = ALEXA_REDIRECT_URI,
        scope = ALEXA_SCOPE,
    ),
    AlexaPreProduction(
        baseUrl = "https://login-staging.example/",
        clientId = "alexa-skill-staging",
        redirectUri = ALEXA_REDIRECT_URI,
        scope = ALEXA_SCOPE,
    );

    /** The console.hosts setting points every client at the stand-in server. */
    val baseUrl: String = System.getProperty("console.hosts") ?: baseUrl
}

/** Handled by AppOnBoardingActivity's intent filter in the manifest. */
const val APP_REDIRECT_URI = "cynotor://oauth2/callback"
const val ALEXA_REDIRECT_URI = "cynotor://alexa/callback"
private const val APP_SCOPE = "offline_access openid email profile"
private const val ALEXA_SCOPE = "offline_access openid"
