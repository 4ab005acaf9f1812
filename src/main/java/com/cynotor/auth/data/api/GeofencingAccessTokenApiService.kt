/*
 * A Retrofit POST with both ids substituted into the path and no body; the Single emits the parsed
 * entity or an error.
 */
package com.cynotor.auth.data.api

import com.cynotor.auth.data.entity.GeofencingAccessTokenEntity
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

internal interface GeofencingAccessTokenApiService {

    @POST("/api/v2/homes/{homeId}/mobileDevices/{deviceId}/token")
    fun requestGeofencingAccessToken(
        @Path("homeId") homeId: Int,
        @Path("deviceId") deviceId: Int
    ): Single<GeofencingAccessTokenEntity>
}
