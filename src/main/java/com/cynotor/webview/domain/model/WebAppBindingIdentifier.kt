/*
 * Pairs a name with an id that defaults to a fresh random UUID.
 */
package com.cynotor.webview.domain.model

import java.util.UUID

data class WebAppBindingIdentifier(
    val name: String,
    val id: String = UUID.randomUUID().toString()
)
