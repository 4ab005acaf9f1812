package com.cynotor.auth.data.repository

import com.cynotor.auth.domain.repository.GeofencingAccessTokenRepository

import zk.a_2

/**
 * Every method holds the instance lock, so a refresh never interleaves with a read or clear.
 */
internal class GeofencingAccessTokenRepositoryImpl(
    private val refreshToken: a_2<String>,
    private val accessTokenStore: GeofencingAccessTokenStore
) : GeofencingAccessTokenRepository {

    @Synchronized
    override fun getAccessToken(): String? {
        return accessTokenStore.getAccessToken()
    }

    @Synchronized
    override fun clear() {
        accessTokenStore.clear()
    }

    @Synchronized
    override fun clearAccessToken() {
        if (getAccessToken() == null) {
            refreshAccessToken()
        }
    }

    /**
     * If refreshToken.a() throws, nothing is saved and the old token stays.
     */
    @Synchronized
    override fun refreshAccessToken() {
        accessTokenStore.saveAccessToken(refreshToken.a())
    }
}
