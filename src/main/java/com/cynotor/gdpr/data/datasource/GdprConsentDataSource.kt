/*
 * Contract for storing and reading a GDPR consent value keyed by user e-mail.
 */
package com.cynotor.gdpr.data.datasource

import com.cynotor.gdpr.domain.model.GdprConsent

interface GdprConsentDataSource {

    fun saveConsent(webUserEmail: String,isGranted: GdprConsent)

    fun readConsent(webUserEmail: String): GdprConsent

}
