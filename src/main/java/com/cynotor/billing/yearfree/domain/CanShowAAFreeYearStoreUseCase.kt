/*
 * Decides whether the AutoAssist free-year store may be shown. It refreshes the selected home,
 * then fetches whether a last-resort offer exists. It emits true if that offer exists or if the
 * home's partner qualifies for a free year.
 */
package com.cynotor.billing.yearfree.domain

import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase

import io.reactivex.Single

class CanShowAAFreeYearStoreUseCase(
    private val hasAAFreeYearPartnerUseCase: HasAAFreeYearPartnerUseCase,
    private val hasAALastResortOfferUseCase: HasAALastResortOfferUseCase,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase
) {

    /**
     * Because || short-circuits, the partner lookup runs only when no last-resort offer was found.
     */
    private fun combineEligibility(
        useCase: CanShowAAFreeYearStoreUseCase,
        hasAALastResortOffer: Boolean
    ) = hasAALastResortOffer || useCase.hasAAFreeYearPartnerUseCase.hasFreeYearPartner()

    fun checkCanShow(): Single<Boolean> {
        // andThen subscribes to the offer fetch only after the refresh completes, so the partner
        // check reads the refreshed home. If the refresh fails, the fetch is skipped and the
        // Single fails.
        return refreshSelectedHomeUseCase
            .refreshCompletable
            .andThen(
                hasAALastResortOfferUseCase
                    .fetchHasLastResortOffer()
                    .map { hasAALastResortOffer ->
                        combineEligibility(this@CanShowAAFreeYearStoreUseCase, hasAALastResortOffer)
                    }
            )
    }
}
