package com.cynotor.auth.domain.model

/**
 * expiresIn is the access token's lifetime in seconds, null when the server gave none.
 */
data class OAuthCredentials(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long?,
)
