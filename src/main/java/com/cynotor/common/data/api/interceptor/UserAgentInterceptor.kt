/*
 * Sets each request's User-Agent, replacing any earlier one, to a string built once on first use
 * from fixed app name, version and build values plus the device's Android release, SDK level,
 * manufacturer and model.
 */
package com.cynotor.common.data.api.interceptor

import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    val ua by lazy {
        val name = "heatco"
        // Keeps only the part before the first - or _, so a version such as 1.2.3-beta reduces to
        // 1.2.3; this value has no separator.
        val versionString = "9.9.0".split("-", "_").first()
        val version = "$name/$versionString"
        val buildVersion = 1600909003
        val buildVersionString = "type:release"
        val code = "code:$buildVersion"
        val type = ";$buildVersionString"
        val buildInfo = "$code$type"
        val id = "com.$version ($buildInfo)"
        val version1 = Build.VERSION.RELEASE
        val operatingSystem = "Android"

        val androidVersion = "api:${Build.VERSION.SDK_INT}"

        val deviceId = Build.MANUFACTURER
        val deviceVersion = "model:" + Build.MODEL

        val deviceWithVersion = "$deviceId ($deviceVersion)"

        "$id $operatingSystem/$version1 ($androidVersion) $deviceWithVersion"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("User-Agent", ua)
            .build()

        return chain.proceed(request)
    }
}
