/*
 * Uploads log files with PUT requests to a storage path built from the home id or a fixed login
 * folder. Each request carries an access-control header that the caller supplies.
 */
package com.cynotor.common.data.api.service

import io.reactivex.Completable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface LoggingApiService {

    /**
     * The log bucket is the Retrofit base URL, so these uploads bypass the API host.
     */
    @PUT("location/{home_id}/{filename}")
    fun uploadHomeLog(@Path("home_id") homeId: Int,
                      @Path("filename") fileName: String,
                      @Header("x-amz-acl") header: String,
                      @Body log: RequestBody) : Completable

    /**
     * Login logs belong to no home, so the path uses a fixed android folder in place of a home id.
     */
    @PUT("location/login/android/{filename}")
    fun uploadLoginLog(@Path("filename") fileName: String,
                       @Header("x-amz-acl") header: String,
                       @Body log: RequestBody) : Completable
}
