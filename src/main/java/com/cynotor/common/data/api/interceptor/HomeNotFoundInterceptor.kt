/*
 * Logs the user out when a home request gets a 404, returning the response unchanged either way;
 * the logout use case and session are resolved lazily from Koin.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.common.domain.repository.Session
import com.cynotor.login.domain.usecase.LogoutUserUseCase

import java.net.HttpURLConnection

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeNotFoundInterceptor : KoinComponent, Interceptor {

    val logoutUserUseCase by inject<LogoutUserUseCase>()
    val session by inject<Session>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful && response.code == HttpURLConnection.HTTP_NOT_FOUND) {
            if (isHomeRequest(request.url)) {
                logoutUserUseCase.logout("Home with current homeId does not exist")
            }
        }
        return response
    }

    fun isHomeRequest(requestUrl: HttpUrl): Boolean {
        return requestUrl.toString().run {
            // The pattern accepts URLs ending in /v2/homes/<digits>, optionally /state, then a
            // query, a slash or nothing: .../v2/homes/42/state?x=1 matches, .../v2/homes/42/zones
            // does not.
            contains(session.getRefreshToken()) && matches("^.*/v2/homes/[0-9]+(/state|)(\\?.*|/|)$".toRegex())
        }
    }
}
