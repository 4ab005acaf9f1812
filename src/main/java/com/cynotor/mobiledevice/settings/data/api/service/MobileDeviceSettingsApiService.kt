/*
 * Retrofit declarations for reading and replacing one device's settings, addressed by home and
 * device ids in the path. Each call returns an RxJava Single emitting the decoded entity.
 */
package com.cynotor.mobiledevice.settings.data.api.service

import com.cynotor.mobiledevice.settings.data.api.model.MobileDeviceSettingsEntity

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobileDeviceSettingsApiService {

    @GET("/api/v2/homes/{homeId}/mobileDevices/{deviceId}/settings")
    fun getMobileDeviceSettings(@Path("homeId") homeId: Int, @Path("deviceId") deviceId: Int) : Single<MobileDeviceSettingsEntity>

    /**
     * The whole settings entity is serialized as the request body.
     */
    @PUT("/api/v2/homes/{homeId}/mobileDevices/{deviceId}/settings")
    fun updateMobileDeviceSettings(@Path("homeId") homeId: Int, @Path("deviceId") deviceId: Int, @Body settings: MobileDeviceSettingsEntity) : Single<MobileDeviceSettingsEntity>
}
