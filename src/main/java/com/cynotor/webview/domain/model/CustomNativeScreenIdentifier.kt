package com.cynotor.webview.domain.model

/**
 * A native screen name sent by the web app that is not one of [StandardNativeScreenIdentifier].
 */
data class CustomNativeScreenIdentifier(override val name: String) : NativeScreenIdentifier
