/*
 * Accepts any non-null BSSID other than 00:00:00:00:00:00.
 */
package com.cynotor.homewifi.domain.validator

internal object BSSIDValidator {
    fun isValid(bssid: String?): Boolean =
            bssid != null && bssid.contentEquals("00:00:00:00:00:00").not()
}
