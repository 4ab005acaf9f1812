/*
 * Builds subscription details for the selected home. It gathers subscription purchases from the
 * billing purchase repository, sends them with the home id to the purchase API, and maps the reply
 * to a domain wrapper. getSubscriptionDetails checks the home id first. It then defers the local
 * collection into a Single, chains the API call and maps the result. The API service comes from a
 * provider function that is invoked when the request is made.
 */
package com.cynotor.billing.common.data.repository

import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.common.data.api.model.SubscriptionDetailsInput
import com.cynotor.common.data.api.model.toSubscriptionDetailsInput
import com.cynotor.common.data.api.model.toSubscriptionDetailsInputFromRecord
import com.cynotor.common.data.api.model.activation.SubscriptionDetailsWrapperEntity
import com.cynotor.common.data.api.model.activation.toSubscriptionDetailsWrapper
import com.cynotor.common.data.api.service.PurchaseApiService
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.SelectedHomeRepository

import io.reactivex.Single

class SubscriptionDetailsRepositoryImpl(
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val purchaseApiService: () -> PurchaseApiService
) : SubscriptionDetailsRepository {

    override fun getSubscriptionDetails(): Single<SubscriptionDetailsWrapper> {
        // The home id is read as soon as the method is called, not on subscription; with no home
        // selected, the Single fails with NoHomeSelectedException and neither the repository nor
        // the API is used.
        val selectedHomeId = selectedHomeRepository.selectedHomeId ?: return Single.error(NoHomeSelectedException())

        // fromCallable defers reading purchases until subscription and turns any exception thrown
        // while reading into the Single's error.
        return Single.fromCallable { loadSubscriptionDetails() }
            .flatMap { subscriptions -> submitSubscriptions(selectedHomeId, subscriptions) }
            .map { wrapperEntity -> wrapperEntity.toSubscriptionDetailsWrapper() }
    }

    /**
     * Reads the current value of both purchase sources, and a null value gives an empty list for
     * that source; a purchase is kept if any of its products is in the SUBSCRIPTION product ids,
     * so products [a, b] pass when either id matches.
     */
    private fun loadSubscriptionDetails(): List<SubscriptionDetailsInput> {
        //Recover the `active` subscriptions here.
        val activeSubs = billingPurchaseRepository.getFirstPurchase().value
            ?.filter { it.products.any { it in PurchaseCategoryEnum.SUBSCRIPTION.productIds } }
            ?.map { it.toSubscriptionDetailsInput() } ?: emptyList()

        //Recover the subscriptions from the purchase history here.
        val inactiveSubs = billingPurchaseRepository.getLatestPurchase().value
            ?.filter { it.products.any { it in PurchaseCategoryEnum.SUBSCRIPTION.productIds } }
            ?.map { it.toSubscriptionDetailsInputFromRecord() } ?: emptyList()

        // Entries from getFirstPurchase come before those from getLatestPurchase, and the lists
        // are concatenated without de-duplication.
        return activeSubs + inactiveSubs
    }

    /**
     * The service provider is called on every request, so the service is resolved at that point
     * rather than at construction.
     */
    private fun submitSubscriptions(selectedHomeId: Int, subscriptions: List<SubscriptionDetailsInput>): Single<SubscriptionDetailsWrapperEntity> {
        return purchaseApiService().getSubscriptionDetails(selectedHomeId, subscriptions)
    }
}
