/*
 * Keeps the latest in-app and subscription offer lists in memory and republishes them as one
 * combined list each time either list is set. saveOffers routes a list by its category to one of
 * two setters. Each setter stores the list and then calls publishCombinedOffers, which builds the
 * combined list under a lock. Observers start from an empty Optional.
 */
package com.cynotor.billing.autoassist.data.repository

import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.common.data.repository.IReactiveDataPublisher
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional

class PurchaseOfferRepositoryInMemory : PurchaseOfferRepository {

    private val lock = Any()

    /**
     * Both lists start empty rather than null, so the first save of either category already
     * publishes a present list, even if the other category never arrived.
     */
    private var listOfInApps: List<PurchaseOfferModel>? = emptyList()
    private var listOfSubscriptions: List<PurchaseOfferModel>? = emptyList()
    private val offersPublisher: IReactiveDataPublisher<Optional<List<PurchaseOfferModel>>> = ReactiveDataPublisher(createEmptyOptional())

    override fun saveOffers(offers: List<PurchaseOfferModel>, offerType: PurchaseCategoryEnum) {
        when (offerType) {
            PurchaseCategoryEnum.IN_APP -> setListOfInApps(offers)
            PurchaseCategoryEnum.SUBSCRIPTION -> setListOfSubscriptions(offers)
        }
    }

    override fun observeOffers() = offersPublisher.observe()

    /**
     * Only the published value is reset; the stored lists stay, so the next save publishes both
     * lists again.
     */
    override fun clear() {
        offersPublisher.publish(createEmptyOptional())
    }

    fun createEmptyOptional() =
        Optional<List<PurchaseOfferModel>>(null)

    fun publishCombinedOffers() {
        synchronized(lock) {

            // An empty value is only published when neither list is available
            var areBothNull = false
            val combinedList = ArrayList<PurchaseOfferModel>()

            listOfInApps?.also {
                combinedList.addAll(it)
            } ?: run { areBothNull = true }

            // Example: in-apps null and subscriptions [a, b]. The block above sets areBothNull to
            // true, this block sets it back to false, and [a, b] is published.
            listOfSubscriptions?.also {
                combinedList.addAll(it)
                areBothNull = false
            }

            offersPublisher.publish(
                if (areBothNull) {
                    createEmptyOptional()
                } else {
                    combinedList.toOptional()
                }
            )
        }
    }

    fun setListOfInApps(value: List<PurchaseOfferModel>?) {
        listOfInApps = value
        publishCombinedOffers()
    }

    fun setListOfSubscriptions(value: List<PurchaseOfferModel>?) {
        listOfSubscriptions = value
        publishCombinedOffers()
    }
}
