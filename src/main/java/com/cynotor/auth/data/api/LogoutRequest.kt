/*
 * A Gson request body whose only field serializes as refresh_token.
 */
package com.cynotor.auth.data.api

import com.google.gson.annotations.SerializedName

internal data class LogoutRequest(
    @SerializedName("refresh_token")
    internal val refreshToken: String
)
