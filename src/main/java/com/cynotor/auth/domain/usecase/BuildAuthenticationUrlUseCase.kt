/*
 * Builds the OAuth sign-in or registration URL and returns it together with a random state token
 * and a PKCE verifier/challenge pair. The caller keeps that pair and the redirect URI with the URL
 * for the rest of the same flow.
 */
package com.cynotor.auth.domain.usecase

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.AuthorizationData
import com.cynotor.auth.domain.model.CodeVerifierChallengePair
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.util.StringUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class BuildAuthenticationUrlUseCase(
    private val oAuthConfigurationProvider: OAuthConfigurationProvider
) {

    /**
     * Each call makes a new state token and code pair, so one returned AuthorizationData belongs
     * to one flow. When createAccount is true, the path ends in oauth2/register instead of
     * oauth2/authorize, and initial_screen=signup is added.
     */
    fun buildAuthorizationData(createAccount: Boolean = false): AuthorizationData {
        val randomToken: String = StringUtils.generateToken()

        val codeVerifierChallengePair: CodeVerifierChallengePair = CodeVerifierChallengePair.generate()

        val config: OAuthConfiguration = oAuthConfigurationProvider.configuration

        // Segments are appended after any path already in baseUrl, and the builder percent-encodes
        // the query values, including the scope and redirect URI.
        val builder: HttpUrl.Builder = config.baseUrl.toHttpUrl().newBuilder()
            .addPathSegment("oauth2")
            .addPathSegment(if (createAccount) "register" else "authorize")
            .addQueryParameter("client_id", config.clientId)
            .addQueryParameter("scope", config.scope)
            .addQueryParameter("state", randomToken)
            .addQueryParameter("redirect_uri", config.redirectUri)
            .addQueryParameter("response_type", "code")
            .addQueryParameter("code_challenge", codeVerifierChallengePair.challenge)
            .addQueryParameter("code_challenge_method", codeVerifierChallengePair.challengeMethod.value)

        if (createAccount) {
            builder.addQueryParameter("initial_screen", "signup")
        }

        val url: String = builder.build().toString()

        // The logged URL includes the state and challenge values but not the verifier.
        Snitcher.getInstance().log(Log.DEBUG, "oauth", "Opening auth url $url");

        return AuthorizationData(randomToken, codeVerifierChallengePair, url, config.redirectUri)
    }
}
