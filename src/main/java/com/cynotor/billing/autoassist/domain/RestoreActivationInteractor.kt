/*
 * Defines the operation that restores activation of one purchase category, reporting success or
 * failure as an Rx Completable.
 */
package com.cynotor.billing.autoassist.domain

import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum

import io.reactivex.Completable

interface RestoreActivationInteractor {
    fun restoreActivation(purchaseCategoryEnum: PurchaseCategoryEnum): Completable
}
