/*
 * Adds a Bearer Authorization header carrying the current OAuth access token to each request, or
 * forwards it untouched when there is none; addHeader appends, so an earlier Authorization value
 * stays.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase

import okhttp3.Interceptor
import okhttp3.Response

class OAuthHeaderInterceptor(
    private val currentOAuthCredentials: CurrentOAuthCredentialsUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oAuthCredentials = currentOAuthCredentials.accessToken
        val request = if (oAuthCredentials != null) {
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $oAuthCredentials")
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
