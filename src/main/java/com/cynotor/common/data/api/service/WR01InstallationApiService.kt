/*
 * Talks to the device's own web server during installation. The Wi-Fi list it sees is read as
 * JSON, and a network profile is posted to it as a form.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.installation.wr01.WifiListResponseEntity
import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface WR01InstallationApiService {

    /**
     * Each argument is sent as a form field whose name must match the device's expected key
     * exactly as written.
     */
    @POST("/profiles_add.html")
    @FormUrlEncoded
    fun addProfile(
        @Field("__SL_P_P.A") ssid: String,
        @Field("__SL_P_P.B") securityType: String,
        @Field("__SL_P_P.C") password: String,
        @Field("__SL_P_P.D") pd: String,
        @Field("__SL_P_S.R") file: String
    ): Completable

    /**
     * The networks the device sees from its access point, with its serial number and firmware.
     */
    @GET("/wifi_list.json")
    fun getWifiList(): Single<WifiListResponseEntity>
}
