/*
 * Reports Google Play purchases to the backend and reads what a home has unlocked. Purchases are
 * posted per home, and subscription details are fetched for a batch of inputs. Skill activations
 * come back grouped by skill.
 */
package com.cynotor.common.data.api.service

import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.data.api.model.PurchaseInput
import com.cynotor.common.data.api.model.SubscriptionDetailsInput
import com.cynotor.common.data.api.model.activation.SkillActivationEntity
import com.cynotor.common.data.api.model.activation.SubscriptionDetailsWrapperEntity

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchaseApiService {

    /**
     * The type segment picks the purchase kind in the path, so one method serves several purchase
     * endpoints.
     */
    @POST("/api/homes/{home_id}/{type}/googlePlay")
    fun submitGooglePlayPurchase(@Path("home_id") homeId: Int, @Path("type") purchaseType:String,  @Body purchaseInput: PurchaseInput): Completable

    @POST("/api/homes/{home_id}/subscriptions/googlePlay/redeem")
    fun redeemGooglePlayPurchase(@Path("home_id") homeId: Int, @Body purchaseInput: PurchaseInput): Completable

    /**
     * Uses POST even though it reads data, because the list of subscriptions travels in the body.
     */
    @POST("/api/homes/{home_id}/subscriptions/googlePlay/details")
    fun getSubscriptionDetails(@Path("home_id") homeId: Int, @Body subscriptions: List<SubscriptionDetailsInput>): Single<SubscriptionDetailsWrapperEntity>

    /**
     * A key that names no SkillsEnum value deserializes to null.
     */
    @GET("/api/homes/{home_id}/skills")
    fun getSkills(@Path("home_id") homeId: Int): Single<Map<SkillsEnum?, List<SkillActivationEntity>>>
}
