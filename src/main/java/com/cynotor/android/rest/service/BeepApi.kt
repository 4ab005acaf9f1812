/*
 * Retrofit endpoints that start a device's beep with POST and stop it with DELETE on one shared
 * path.
 */
package com.cynotor.android.rest.service

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface BeepApi {

    @POST("/api/v1/devices/{device}/beep")
    fun startBeep(@Path("device") serialNumber: String?): Completable

    @DELETE("/api/v1/devices/{device}/beep")
    fun stopBeep(@Path("device") serialNumber: String?): Completable

}
