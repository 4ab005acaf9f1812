package com.cynotor.auth.domain.usecase

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.model.AuthorizationData
import com.cynotor.auth.domain.model.CodeVerifierChallengePair
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.common.util.StringUtils
import mo.v_2

class BuildAuthenticationUrlUseCase(
    private val oAuthConfigurationProvider: OAuthConfigurationProvider
) {

    fun buildAuthorizationData(createAccount: Boolean = false): AuthorizationData {
        // Sent as the OAuth state parameter and returned in AuthorizationData, so the callback's
        // state can be checked against it.
        val randomToken: String = StringUtils.generateToken()

        // Only the challenge and its method go into the URL; the pair is kept in AuthorizationData
        // for the later code exchange.
        val codeVerifierChallengePair: CodeVerifierChallengePair = CodeVerifierChallengePair.generate()

        val config: OAuthConfiguration = oAuthConfigurationProvider.configuration

        val builder: v_2.a_2 = v_2.k.f(config.baseUrl)!!.k()
            .c("oauth2")
            .c(if (createAccount) "register" else "authorize")
            .e("client_id", config.clientId)
            .e("scope", config.scope)
            .e("state", randomToken)
            .e("redirect_uri", config.redirectUri)
            .e("response_type", "code")
            .e("code_challenge", codeVerifierChallengePair.challenge)
            .e("code_challenge_method", codeVerifierChallengePair.challengeMethod.value)

        // This parameter is only added for the register flow.
        if (createAccount) {
            builder.e("initial_screen", "signup")
        }

        val url: String = builder.f().toString()

        Snitcher.getInstance().log(Log.DEBUG, "oauth", "Opening auth url $url");

        return AuthorizationData(randomToken, codeVerifierChallengePair, url, config.redirectUri)
    }
}
