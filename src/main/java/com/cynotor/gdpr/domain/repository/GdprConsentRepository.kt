/*
 * Domain contract for reading, observing and updating the user's consent.
 */
package com.cynotor.gdpr.domain.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.gdpr.domain.model.GdprConsent

import io.reactivex.Observable

interface GdprConsentRepository : Repository {

    fun observeConsent(): Observable<GdprConsent>

    /**
     * Takes a plain flag, so callers cannot set UNKNOWN through it.
     */
    fun updateConsent(isGranted: Boolean)

    fun getConsent(): GdprConsent
}
