package com.cynotor.auth.data.api

import com.cynotor.auth.data.entity.TokenEntity
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The legacy server's token endpoint, which trades a legacy refresh token for new credentials.
 */
internal interface MigrateOAuthApiService {

    @FormUrlEncoded
    @POST("oauth/token")
    fun requestMigrationToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String?,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope_required") scopeRequired: Boolean,
    ): Single<TokenEntity>
}
