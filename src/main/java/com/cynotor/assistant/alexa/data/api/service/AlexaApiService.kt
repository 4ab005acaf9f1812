package com.cynotor.assistant.alexa.data.api.service

import com.cynotor.assistant.alexa.data.api.model.LinkingStatusEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints of the Alexa skill linking service.
 */
internal interface AlexaApiService {
    /**
     * Get the skill linking status for the Alexa skill.
     * @param environment String path parameter selecting the service environment.
     * @return Single<LinkingStatusEntity> Where a LinkingStatusEntity contains a boolean with the linking status.
     */
    @GET("{environment}/linking-status")
    fun getLinkingStatus(@Path("environment") environment: String): Single<LinkingStatusEntity>

    /**
     * Links the Alexa skill.
     * @param environment String path parameter selecting the service environment.
     * @param amazonAuthorizationCode String The authorization code received from Amazon.
     * @param tadoAuthorizationCode String The authorization code for the app's own account.
     * @param pckeVerifier String The code verifier belonging to that authorization code.
     * @param redirectUri String The redirect URI sent with the request.
     * @return Completable Where the result will be successful or will contain an error.
     */
    @PUT("{environment}/link")
    fun link(
        @Path("environment") environment: String,
        @Query("code") amazonAuthorizationCode: String,
        @Query("heimdallCode") tadoAuthorizationCode: String,
        @Query("heimdallVerifier") pckeVerifier: String,
        @Query("heimdallRedirectUri") redirectUri: String
    ): Completable

    /**
     * Unlinks the Alexa skill.
     * @param environment String path parameter selecting the service environment.
     * @return Completable Where the result will be successful or will contain an error.
     */
    @PUT("{environment}/unlink")
    fun unlink(@Path("environment") environment: String): Completable
}
