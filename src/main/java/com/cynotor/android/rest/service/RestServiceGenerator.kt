package com.cynotor.android.rest.service

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates REST services and keeps one per base URL and interface. reset() drops them all, so that
 * after a server switch or a logout every service is created anew.
 */
object RestServiceGenerator {

    private val services = ConcurrentHashMap<Pair<String, Class<*>>, Any>()

    @JvmStatic
    fun <T : Any> createService(retrofit: Retrofit, serviceClass: Class<T>): T =
        serviceClass.cast(
            services.getOrPut(retrofit.baseUrl().toString() to serviceClass) { retrofit.create(serviceClass) }
        )!!

    @JvmStatic
    fun reset() {
        services.clear()
    }
}
