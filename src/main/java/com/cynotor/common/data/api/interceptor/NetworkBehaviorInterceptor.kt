/*
 * Simulates a poor network for debugging: each call first sleeps for the delay the debug config's
 * network behavior computes, then either returns a made-up 500 without reaching the server or
 * forwards the request. The behavior is read per call, so debug changes affect the next request.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.android.debug.DebugConfig
import com.cynotor.common.util.passThrough

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * {@link NetworkBehaviorInterceptor} intercepts and ignoring the
 * Chain to generate a mock success/fail/latency response
 */
class NetworkBehaviorInterceptor(
    private val debugConfig: DebugConfig
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val networkBehavior = debugConfig.networkBehavior

        try {
            // Blocks the calling thread; an interruption ends the delay early and is handed to
            // passThrough.
            Thread.sleep(networkBehavior.calculateDelay(TimeUnit.MILLISECONDS))
        } catch (ignored: InterruptedException) {
            ignored.passThrough()
        }

        return if (networkBehavior.calculateIsFailure()) {
            Response.Builder()
                .code(500)
                .message("{ \"responseError\": [{\"code\":500, \"title\":\"mock error\"}]}")
                .protocol(Protocol.HTTP_1_1)
                .request(chain.request())
                .body("MockError".toResponseBody("text/plain".toMediaType()))
                .build()
        } else {
            chain.proceed(chain.request())
        }
    }
}
