/*
 * Retrofit contract that fetches a home's device list as one RxJava Single, with the numeric home
 * id filling the path.
 */
package com.cynotor.common.data.api.service

import com.cynotor.android.rest.model.DeviceList

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface DevicesApiService {

    @GET("/api/v2/homes/{home_id}/deviceList")
    fun getDeviceList(@Path("home_id") homeId: Int): Single<DeviceList>
}
