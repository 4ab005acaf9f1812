package com.cynotor.auth.data.entity

/**
 * OAuth2 grant_type values; toString gives the form value sent to the token endpoint.
 */
enum class TokenGrantType(private val value: String) {
    AUTHORIZATION_CODE("authorization_code"),
    REFRESH_TOKEN("refresh_token");

    override fun toString(): String = value
}
