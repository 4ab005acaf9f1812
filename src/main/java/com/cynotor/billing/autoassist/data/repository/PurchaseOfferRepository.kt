/*
 * Contract for saving billing offers per purchase category and observing them as an Optional list
 * stream, which PurchaseControllerImpl writes after each query and reads to filter offers.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

interface PurchaseOfferRepository : Repository {
    fun saveOffers(offers: List<PurchaseOfferModel>, offerType: PurchaseCategoryEnum)
    fun observeOffers(): Observable<Optional<List<PurchaseOfferModel>>>
}
