/*
 * Converts a TokenEntity to OAuthCredentials, dropping tokenType; expiresIn passes through
 * unconverted.
 */
package com.cynotor.auth.data.entity

import com.cynotor.auth.domain.model.OAuthCredentials

internal fun TokenEntity.toOAuthCredentials() =
    OAuthCredentials(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresIn = expiresIn,
    )
