/*
 * Runs each request through an OAuth token repository whose Rx completables are awaited on the
 * calling thread; a 401 leads to one token refresh and one resend of the same request. An unknown
 * host is logged remotely and turned into a synthetic 400 response instead of a thrown exception.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.repository.OAuthTokenRepository

import java.net.HttpURLConnection
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OAuthRefreshInterceptor(
    private val oAuthTokenRepository: OAuthTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            oAuthTokenRepository.logout()
                .blockingAwait()

            val response = chain.proceed(chain.request())
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                response.close()
                oAuthTokenRepository.refreshToken()
                    .blockingAwait()

                chain.proceed(chain.request())
            } else {
                response
            }
        } catch (e: UnknownHostException) {
            Snitcher.start().toRemote()
                .logException(e)

            Response.Builder()
                .request(chain.request())
                .protocol(chain.connection()?.protocol() ?: Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_BAD_REQUEST)
                .message("UnknownHostException")
                .body("".toByteArray().toResponseBody(null))
                .build()
        }
    }
}
