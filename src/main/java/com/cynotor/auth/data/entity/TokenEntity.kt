package com.cynotor.auth.data.entity

import java.io.Serializable

import wf.c_2

/**
 * expiresIn counts seconds, since OAuthStoreImpl converts it with TimeUnit.SECONDS; null means no
 * lifetime.
 */
internal data class TokenEntity(
    @c_2("access_token")
    var accessToken: String,
    @c_2("expires_in")
    var expiresIn: Long?,
    @c_2("refresh_token")
    var refreshToken: String,
    @c_2("token_type")
    var tokenType: String,
) : Serializable
