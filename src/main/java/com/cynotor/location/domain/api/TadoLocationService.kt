/*
 * Declares the Retrofit endpoints for one mobile device in a home. One uploads a geolocation fix
 * and the other fetches that device's geolocation configuration, and each is a single-shot RxJava
 * call.
 */
package com.cynotor.location.domain.api

import com.cynotor.android.rest.model.GeolocationConfig
import com.cynotor.android.rest.model.GeolocationUpdate
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TadoLocationService {
    /**
     * The empty body is wrapped in Response so callers can check the HTTP status themselves.
     */
    @PUT("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/geolocationFix")
    fun updateGeolocationFix(
        @Path("home_id") homeID: Int,
        @Path("mobile_device_id") mobileDeviceId: Int,
        @Body update: GeolocationUpdate
    ): Single<Response<Unit>>

    /**
     * Because the body is converted directly, a failed request arrives as an error on the Single
     * rather than as a status to inspect.
     */
    @GET("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/geolocationConfig")
    fun getGeolocationConfig(
        @Path("home_id") homeID: Int,
        @Path("mobile_device_id") mobileDeviceId: Int
    ): Single<GeolocationConfig>
}
