/*
 * Reads one mobile device of a home as a single emission. Both the home id and the device id fill
 * path segments.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.mobileDevice.MobileDeviceEntity

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface MobileDevicesApiService {

    @GET("/api/v2/homes/{homeId}/mobileDevices/{device_id}")
    fun getMobileDevice(@Path("homeId") homeId: Int, @Path("device_id") deviceId: Int): Single<MobileDeviceEntity>
}
