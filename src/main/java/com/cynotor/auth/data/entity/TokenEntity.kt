/*
 * Gson maps the snake_case OAuth token response keys onto these fields.
 */
package com.cynotor.auth.data.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

internal data class TokenEntity(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("expires_in")
    var expiresIn: Long?,
    @SerializedName("refresh_token")
    var refreshToken: String,
    @SerializedName("token_type")
    var tokenType: String,
) : Serializable
