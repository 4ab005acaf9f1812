/*
 * Declares a Retrofit GET endpoint that fetches the device list of one home as an RxJava Single,
 * with the home id placed in the path.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.device.DeviceListEntriesEntity

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface HomesDevicesApiService {
    @GET("/api/v2/homes/{home_id}/deviceList")
    fun getDeviceList(@Path("home_id") homeId: Int): Single<DeviceListEntriesEntity>
}
