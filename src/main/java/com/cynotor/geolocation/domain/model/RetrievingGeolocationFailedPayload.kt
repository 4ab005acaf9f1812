/*
 * Message body carrying a failure reason for the web app; success starts false.
 */
package com.cynotor.geolocation.domain.model

internal data class RetrievingGeolocationFailedPayload(private val failureReason: String) {
    @JvmField
    var success: Boolean = false
}
