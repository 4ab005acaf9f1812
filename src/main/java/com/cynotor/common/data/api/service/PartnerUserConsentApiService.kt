/*
 * Sends a home's consent choice as a wrapped PUT body. The Completable reports only whether the
 * request succeeded, with no response data.
 */
package com.cynotor.common.data.api.service

import com.cynotor.common.data.api.model.home.ConsentGrantedWrapperEntity

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface PartnerUserConsentApiService {

    @PUT("/api/v2/homes/{home_id}/consent")
    fun updateConsent(@Path("home_id") homeId: Int, @Body consentGranted: ConsentGrantedWrapperEntity): Completable
}
