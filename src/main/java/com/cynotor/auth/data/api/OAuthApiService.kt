/*
 * A Retrofit interface with three calls. Two are form-encoded POSTs to oauth2/token: one trades an
 * authorization code plus a PKCE verifier for tokens, the other trades a refresh token. Both
 * return a Single of TokenEntity. The third is a logout with a JSON body that returns a
 * Completable.
 */
package com.cynotor.auth.data.api

import com.cynotor.auth.data.entity.TokenEntity
import com.cynotor.auth.data.entity.TokenGrantType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The OAuth2 token endpoint of the authorization server (authorization code with PKCE, refresh).
 */
internal interface OAuthApiService {

    /**
     * Retrofit writes the enum field with toString, so the form receives TokenGrantType's wire
     * value rather than the constant's name.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun requestAuthorizationToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: TokenGrantType,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String,
    ): Single<TokenEntity>

    /**
     * Here grant_type is a plain string, so the caller has to pass the refresh grant value itself.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun requestRefreshToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Single<TokenEntity>

    /** Revokes the refresh token on the server. */
    @POST("api/logout")
    fun logout(@Body request: LogoutRequest): Completable
}
