/*
 * Contract for submitting a consent model as a deferred Completable.
 */
package com.cynotor.partner.domain

import com.cynotor.common.domain.model.home.ConsentModel
import io.reactivex.Completable

interface UserConsentController {

    fun submitConsent(consentModel: ConsentModel): Completable
}
