package com.cynotor.webview.domain.usecase

/**
 * OAuth access token handed to the web view (set as its accessToken cookie).
 */
data class AccessToken(val accessToken: String)
