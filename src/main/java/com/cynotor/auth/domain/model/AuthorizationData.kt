package com.cynotor.auth.domain.model

/**
 * One authorization attempt: the state sent to the server, the PKCE pair whose verifier is sent
 * with the code exchange, the URL opened in the browser and the redirect it returns to.
 */
data class AuthorizationData(
    val clientGeneratedState: String,
    val pkceCodePair: CodeVerifierChallengePair,
    val authorizeUrl: String,
    val redirectUrl: String,
)
