/*
 * Wraps a single access token string as a payload value.
 */
package com.cynotor.webview.domain.usecase

data class AccessTokenPayload(val accessToken: String)
