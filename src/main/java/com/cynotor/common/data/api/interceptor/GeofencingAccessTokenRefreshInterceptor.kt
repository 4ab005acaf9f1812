/*
 * Retries a request once after a token refresh: on a 401 it closes the first response to release
 * its connection, has the repository refresh the geofencing token and resends, returning the
 * second response whatever its code.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.auth.domain.repository.GeofencingAccessTokenRepository

import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.Response

class GeofencingAccessTokenRefreshInterceptor(
    private val geofencingAccessTokenRepository: GeofencingAccessTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        geofencingAccessTokenRepository.clearAccessToken()
        var response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            response.close()
            geofencingAccessTokenRepository.refreshAccessToken()
            response = chain.proceed(chain.request())
        }
        return response
    }
}
