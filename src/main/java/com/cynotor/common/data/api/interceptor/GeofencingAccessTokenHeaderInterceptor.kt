/*
 * Adds an Authorization header of the form Mobile <token> from the geofencing token repository to
 * each request, and forwards the request unchanged when no token is stored.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.auth.domain.repository.GeofencingAccessTokenRepository

import okhttp3.Interceptor
import okhttp3.Response

class GeofencingAccessTokenHeaderInterceptor(
    private val geofencingAccessTokenRepository: GeofencingAccessTokenRepository
) : Interceptor {
    companion object {
        private const val MOBILE_AUTH_TYPE = "Mobile"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = geofencingAccessTokenRepository.accessToken
        // addHeader appends, so any Authorization header set earlier stays alongside this one.
        val request = if (accessToken != null) {
            chain.request().newBuilder()
                .addHeader("Authorization", "$MOBILE_AUTH_TYPE $accessToken")
                .build()
        } else {
            chain.request()
        }

        return chain.proceed(request)
    }
}
