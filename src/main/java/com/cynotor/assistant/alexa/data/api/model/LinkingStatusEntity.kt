/*
 * Linking-status response body; isLinked exposes the private linked flag, false by default.
 */
package com.cynotor.assistant.alexa.data.api.model

internal data class LinkingStatusEntity(private val linked: Boolean = false) {
    val isLinked get() = linked
}
