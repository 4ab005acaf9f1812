/*
 * Contract for storing OAuth credentials and checking whether the stored access token expires
 * within a given window.
 */
package com.cynotor.auth.data.repository

import com.cynotor.auth.domain.model.OAuthCredentials

internal interface OAuthStore {
    val accessToken: String?
    val expiresIn: Long?
    val refreshToken: String?
    fun saveCredentials(credentials: OAuthCredentials)
    fun clearCredentials()
    fun isExpiringWithin(millis: Long): Boolean
}
