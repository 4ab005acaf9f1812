/*
 * Fetches the current user's record from the me endpoint as a single emission.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.home.UserEntity

import io.reactivex.Single

import retrofit2.http.GET

interface HomesMeApiService {

    @GET("/api/v2/me")
    fun getMe(): Single<UserEntity>
}
