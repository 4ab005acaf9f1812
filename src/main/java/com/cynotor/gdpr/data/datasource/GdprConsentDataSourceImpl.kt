/*
 * Keeps consent per e-mail in SharedPreferences under a key built by consentKey. It stores a
 * boolean, or removes the entry when the consent has no boolean form.
 */
package com.cynotor.gdpr.data.datasource

import android.content.SharedPreferences

import com.cynotor.gdpr.domain.model.GdprConsent

class GdprConsentDataSourceImpl(private val preferences: SharedPreferences) : GdprConsentDataSource {

    override fun saveConsent(webUserEmail: String,isGranted: GdprConsent) {
        preferences.edit().apply {
            val cgb = isGranted.asBoolean()
            if (cgb != null) {
                putBoolean(consentKey(webUserEmail), cgb).apply()
            } else {
                // No known consent: drop the stored value
                remove(consentKey(webUserEmail)).apply()
            }
        }
    }

    /**
     * The contains check means a missing key reaches fromBoolean as null rather than false; the
     * false default is never used.
     */
    override fun readConsent(webUserEmail: String): GdprConsent = GdprConsent.fromBoolean(if (preferences.contains(consentKey(webUserEmail))) preferences.getBoolean(consentKey(webUserEmail), false) else null)

    fun consentKey(webUserEmail: String) = "${CONSENT_GRANTED_KEY}_$webUserEmail"
}
