/*
 * Retrofit contract for one home's data. Its details and its state are each read once as a Single.
 * The away radius is written with a PUT whose Completable only reports success or failure.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.home.HomeEntity
import com.cynotor.common.data.api.model.home.HomeStateEntity
import com.cynotor.common.data.api.model.home.UpdateAwayDistanceEntity

import io.reactivex.Completable

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface HomesDetailsApiService {

    @GET("/api/v2/homes/{home_id}/state")
    fun getHomeState(@Path("home_id") homeId: Int): Single<HomeStateEntity>

    @GET("/api/v2/homes/{home_id}")
    fun getHome(@Path("home_id") homeId: Int): Single<HomeEntity>

    /**
     * The body object carries the new radius, and any response body is ignored.
     */
    @PUT("/api/v2/homes/{home_id}/awayRadiusInMeters")
    fun updateAwayRadius(@Path("home_id") homeId: Int, @Body body: UpdateAwayDistanceEntity): Completable
}
