/*
 * Message body telling the web app a geolocation was found; success is always true.
 */
package com.cynotor.geolocation.domain.model

internal data class NewGeolocationPayload(private val geolocation: Geolocation) {
    @JvmField
    val success: Boolean = true
}
