/*
 * Contract for a nullable access token that implementations can refresh or clear.
 */
package com.cynotor.auth.domain.repository

import com.cynotor.common.domain.repository.Repository

interface GeofencingAccessTokenRepository : Repository {
    val accessToken: String?

    fun refreshAccessToken()

    fun clearAccessToken()
}
