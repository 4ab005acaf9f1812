/*
 * Stamps every request with a trace header naming the Android client and its version name;
 * header() replaces any earlier value of that header.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.common.domain.interactor.VersionInteractor

import okhttp3.Interceptor
import okhttp3.Response

internal class TrackAppClientInterceptor(private val versionInteractor: VersionInteractor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Amzn-Trace-Id", "heatco=Android-${versionInteractor.versionName}")
            .build()

        return chain.proceed(request)
    }
}
