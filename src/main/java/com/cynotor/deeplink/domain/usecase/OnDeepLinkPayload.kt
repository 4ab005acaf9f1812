package com.cynotor.deeplink.domain.usecase

/**
 * Payload of the onDeepLink message sent to the web app.
 */
data class OnDeepLinkPayload(val deepLink: String)
