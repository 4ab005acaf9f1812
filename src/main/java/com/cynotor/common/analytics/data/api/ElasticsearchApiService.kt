/*
 * A Retrofit endpoint that POSTs an event map as the request body and completes with no payload.
 */
package com.cynotor.common.analytics.data.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ElasticsearchApiService {

    @POST("/log/event")
    fun logEvent(
        @Body event: Map<String, @JvmSuppressWildcards Any?>
    ): Completable
}
