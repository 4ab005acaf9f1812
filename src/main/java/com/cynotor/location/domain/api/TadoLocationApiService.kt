/*
 * Declares Retrofit endpoints that read a mobile device's geolocation configuration and upload a
 * location fix. Both put the home id and mobile device id into the path.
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

interface TadoLocationApiService {

    @GET("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/geolocationConfig")
    fun getGeolocationConfig(
        @Path("home_id") homeID: Int,
        @Path("mobile_device_id") mobileDeviceId: Int
    ): Single<GeolocationConfig>

    /**
     * Wrapping the result in Response emits non-2xx replies as values, so callers must check the
     * status code themselves.
     */
    @PUT("/api/v2/homes/{home_id}/mobileDevices/{mobile_device_id}/geolocationFix")
    fun putGeolocationFix(
        @Path("home_id") homeID: Int,
        @Path("mobile_device_id") mobileDeviceId: Int,
        @Body update: GeolocationUpdate
    ): Single<Response<Unit>>

}
