/*
 * Keeps the geofencing access token in a GeofencingAccessTokenStore and fetches fresh ones through
 * the injected refreshToken function. Every member is synchronized on this instance, so reads,
 * clears and refreshes from different threads never interleave.
 */
package com.cynotor.auth.data.repository

import com.cynotor.auth.domain.repository.GeofencingAccessTokenRepository

internal class GeofencingAccessTokenRepositoryImpl(
    private val refreshToken: () -> String,
    private val accessTokenStore: GeofencingAccessTokenStore
) : GeofencingAccessTokenRepository {

    override val accessToken: String?
        @Synchronized get() = accessTokenStore.getAccessToken()

    @Synchronized
    override fun clear() {
        accessTokenStore.clear()
    }

    @Synchronized
    override fun clearAccessToken() {
        // Fetches a token only when none is stored; the nested synchronized calls reenter this
        // same monitor.
        if (accessToken == null) {
            refreshAccessToken()
        }
    }

    /**
     * If refreshToken() throws, nothing is saved and the old token stays.
     */
    @Synchronized
    override fun refreshAccessToken() {
        accessTokenStore.saveAccessToken(refreshToken())
    }
}
