/*
 * Counts analytics consent as given only when it is explicitly true; null yields false.
 */
package com.cynotor.common.di

import com.cynotor.gdpr.domain.model.GdprConsent

internal fun isConsentGiven(consent: GdprConsent): Boolean {
    return consent.analyticsConsent ?: false
}
