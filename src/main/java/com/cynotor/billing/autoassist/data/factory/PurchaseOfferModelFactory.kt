/*
 * Turns Google Play ProductDetails into PurchaseOfferModel entries. createOffers walks every
 * product, resolves its category from the product id and passes each product, together with the
 * whole list, to buildOffersForCategory in the nested object. That method picks offers, plan
 * period, trial type and savings by matching the exact product id. Yearly products look up their
 * monthly counterpart in the same list, so their savings figure needs both products fetched
 * together. Savings compare the last pricing phase of each offer through calculatePriceDiscount in
 * the companion, which returns a negative percentage.
 */
package com.cynotor.billing.autoassist.data.factory

import com.android.billingclient.api.ProductDetails
import com.cynotor.billing.autoassist.domain.model.BillingPeriodEnum
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import kotlin.math.roundToInt

/**
 * parseAATestSubscription returns an empty list unless a product has exactly this many
 * subscription offers.
 */
private const val AA_FREE_TRIAL_OFFERS_COUNT = 2

interface PurchaseOfferModelFactory {
    fun createOffers(productDetailsList: List<ProductDetails>?): List<PurchaseOfferModel>
}

internal class PurchaseOfferModelFactoryImpl : com.cynotor.billing.autoassist.data.factory.PurchaseOfferModelFactory {
    /**
     * A null input yields an empty list, and a product whose category cannot be resolved adds
     * nothing. Output order follows input order, with each product's offers kept together.
     */
    override fun createOffers(productDetailsList: List<ProductDetails>?): List<PurchaseOfferModel> {
        return mutableListOf<PurchaseOfferModel>().apply {
            productDetailsList?.forEach { productDetails ->
                addAll(offersForProduct(productDetails, productDetailsList) ?: emptyList())
            }
        }
    }

    /**
     * Inside this class the simple name PurchaseOfferModelFactory resolves to the nested object
     * declared below, not to the interface, so this call reaches buildOffersForCategory there.
     */
    fun offersForCategory(
        category: PurchaseCategoryEnum,
        productDetails: ProductDetails,
        allProductDetails: List<ProductDetails>,
    ): List<PurchaseOfferModel> = PurchaseOfferModelFactory.buildOffersForCategory(category, productDetails, allProductDetails)

    /**
     * Returns null when fromProductId has no category for the id. createOffers turns that null
     * into an empty contribution.
     */
    fun offersForProduct(
        productDetails: ProductDetails,
        allProductDetails: List<ProductDetails>,
    ): List<PurchaseOfferModel>? = PurchaseCategoryEnum.fromProductId(
        productDetails.productId
    )?.let { category ->
        offersForCategory(category, productDetails, allProductDetails)
    }

    companion object {
        /**
         * Compares the recurring price of the given yearly offer with the first offer of the
         * monthly product found by id in allProductDetails.
         */
        private fun discountPercent(
            yearlySubscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
            monthlyProductId: String,
            allProductDetails: List<ProductDetails>,
        ): Int {
            // If the monthly product is absent, or any link in the chain is null, the price falls
            // back to 0L, and calculatePriceDiscount then returns 0.
            val monthlyPriceForDiscount = allProductDetails
                .firstOrNull { it.productId == monthlyProductId }
                ?.subscriptionOfferDetails?.first()
                ?.pricingPhases?.pricingPhaseList?.last()?.priceAmountMicros ?: 0L

            val yearlyPriceForDiscount = yearlySubscriptionOfferDetails.pricingPhases.pricingPhaseList.last().priceAmountMicros

            return calculatePriceDiscount(yearlyPriceForDiscount, monthlyPriceForDiscount)
        }

        /**
         * Both arguments are offers already in hand. Only the last pricing phase of each is used,
         * so any trial or intro phase before it is ignored.
         */
        private fun yearlyDiscountAgainstMonthly(
            yearlyProductDetails: ProductDetails.SubscriptionOfferDetails,
            monthlyProductDetails: ProductDetails.SubscriptionOfferDetails,
        ): Int {
            val monthlyPriceForDiscount = monthlyProductDetails.pricingPhases.pricingPhaseList
                .last().priceAmountMicros

            val yearlyPriceForDiscount = yearlyProductDetails.pricingPhases.pricingPhaseList
                .last().priceAmountMicros

            return calculatePriceDiscount(yearlyPriceForDiscount, monthlyPriceForDiscount)
        }

        /**
         * Discount of the yearly price against twelve monthly payments, as a negative percentage.
         */
        private fun calculatePriceDiscount(
            yearlyPrice: Long,
            monthlyPrice: Long,
        ): Int {
            // Example: a monthly price of 10,000,000 micros gives 120,000,000 for twelve months.
            val twelveMonthly = monthlyPrice * 12

            // Guards the division below. A missing or zero monthly price reports no saving instead
            // of dividing by zero.
            if (twelveMonthly == 0L) return 0

            // Continuing the example with a yearly price of 96,000,000: 96,000,000 * 100 /
            // 120,000,000 = 80, and (100 - 80) * -1 = -20. A yearly price above twelve monthly
            // payments gives a positive result.
            return (100 - ((yearlyPrice.toFloat() * 100) / twelveMonthly).roundToInt()) * -1
        }
    }

    object PurchaseOfferModelFactory {
        /**
         * Any product id not listed below yields an empty list. The category argument is only
         * copied into the models and does not choose the branch.
         */
        fun buildOffersForCategory(
            category: PurchaseCategoryEnum,
            productDetails: ProductDetails,
            allProductDetails: List<ProductDetails>,
        ): List<PurchaseOfferModel> = when (productDetails.productId) {
            "com.cynotor.skills.autoassist" -> {
                // Every subscriptionOfferDetails!! here requires the product to be a subscription.
                // A null offer list throws.
                val monthlyOffer = productDetails.subscriptionOfferDetails!!.firstOrNull { offer ->
                    offer.pricingPhases.pricingPhaseList.last().billingPeriod == "P1M"
                }

                // Each offer of this product becomes one model, and an offer counts as yearly when
                // its last pricing phase bills P1Y.
                productDetails.subscriptionOfferDetails!!.map { subscriptionOfferDetails ->

                    val period = if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().billingPeriod == "P1Y") {
                        BillingPeriodEnum.YEARLY
                    } else {
                        BillingPeriodEnum.MONTHLY
                    }

                    // Savings apply only to yearly offers, and only when this same product also
                    // has an offer whose last phase bills P1M. Otherwise the field stays null.
                    val discount = if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().billingPeriod == "P1Y" && monthlyOffer != null) {
                        yearlyDiscountAgainstMonthly(subscriptionOfferDetails, monthlyOffer)
                    } else null

                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = subscriptionOfferDetails,
                        category = category,
                        planType = period,
                        saveAmountInPercent = discount,
                        discountAmountInPercent = if (subscriptionOfferDetails.offerId?.contains("discount-yearly") == true) {
                            // Every digit in the offer id is joined and parsed, so
                            // "discount-yearly-25" gives 25. An id with no digits makes toInt
                            // throw.
                            subscriptionOfferDetails.offerId!!.filter { c -> c.isDigit() }.toInt()
                        } else null,
                        freeTrialCategory = if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.size == 1) {
                            // A single pricing phase means there is no trial phase. Otherwise the
                            // billing period of the first phase picks the trial type, with P7D and
                            // P1W both mapping to seven days and P30D and P1M both to thirty days.
                            FreeTrialTypeEnum.NONE
                        } else when(subscriptionOfferDetails.pricingPhases.pricingPhaseList.first().billingPeriod) {
                            "P30D" -> FreeTrialTypeEnum.THIRTY_DAYS
                            "P7D" -> FreeTrialTypeEnum.SEVEN_DAYS
                            "P3M" -> FreeTrialTypeEnum.THREE_MONTHS
                            "P1W" -> FreeTrialTypeEnum.SEVEN_DAYS
                            "P6M" -> FreeTrialTypeEnum.SIX_MONTHS
                            "P1Y" -> FreeTrialTypeEnum.ONE_YEAR
                            "P1M" -> FreeTrialTypeEnum.THIRTY_DAYS
                            else -> FreeTrialTypeEnum.NONE
                        }
                    )
                }
            }

            "com.cynotor.skills.autoassist.monthly" -> {
                // Uses only the first offer and reports no trial and no savings, whatever the
                // offer's phases contain.
                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = productDetails.subscriptionOfferDetails!!.first(),
                        category = category,
                        planType = BillingPeriodEnum.MONTHLY,
                        saveAmountInPercent = null,
                        freeTrialCategory = FreeTrialTypeEnum.NONE
                    )
                )
            }

            "com.cynotor.skills.autoassist.yearly" -> {
                // Only the first offer is turned into a model. Its savings come from the plain
                // monthly product, and are 0 when that product is missing from the list.
                val offer = productDetails.subscriptionOfferDetails!!.first()
                val discount = discountPercent(
                    offer,
                    "com.cynotor.skills.autoassist.monthly",
                    allProductDetails
                )

                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = offer,
                        category = category,
                        planType = BillingPeriodEnum.YEARLY,
                        saveAmountInPercent = discount,
                        freeTrialCategory = FreeTrialTypeEnum.NONE
                    )
                )
            }

            "com.cynotor.skills.balance.hp" -> {
                // Requires an offer whose last phase bills P1M. Without one the final !! throws
                // and no offers are produced for this product.
                val offer =
                    productDetails.subscriptionOfferDetails!!.firstOrNull { it.pricingPhases.pricingPhaseList.last().billingPeriod == "P1M" }!!
                // This monthly recurring price is the baseline for the savings of every yearly
                // offer in the mapping below.
                val monthlyPriceForDiscount =
                    offer.pricingPhases.pricingPhaseList.last().priceAmountMicros

                productDetails.subscriptionOfferDetails!!.map { subscriptionOfferDetails ->
                    val freeTrial = if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.size > 1) {
                            // Unlike the mapping above, this one has no P30D or P1W entries, so
                            // those periods map to NONE here.
                            when(subscriptionOfferDetails.pricingPhases.pricingPhaseList.first().billingPeriod) {
                                "P7D" -> FreeTrialTypeEnum.SEVEN_DAYS
                                "P3M" -> FreeTrialTypeEnum.THREE_MONTHS
                                "P6M" -> FreeTrialTypeEnum.SIX_MONTHS
                                "P1M" -> FreeTrialTypeEnum.THIRTY_DAYS
                                "P1Y" -> FreeTrialTypeEnum.ONE_YEAR
                                else -> FreeTrialTypeEnum.NONE
                            }
                        } else FreeTrialTypeEnum.NONE
                    val period = if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().billingPeriod == "P1Y") {
                            BillingPeriodEnum.YEARLY
                        } else {
                            BillingPeriodEnum.MONTHLY
                        }
                    // Monthly offers carry null savings. Yearly ones are compared against the P1M
                    // offer found above.
                    val discount = if (period == BillingPeriodEnum.YEARLY) {
                            calculatePriceDiscount(
                                subscriptionOfferDetails.pricingPhases.pricingPhaseList.last().priceAmountMicros,
                                monthlyPriceForDiscount
                            )
                        } else null
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = subscriptionOfferDetails,
                        category = category,
                        planType = period,
                        saveAmountInPercent = discount,
                        freeTrialCategory = freeTrial
                    )
                }
            }

            "com.cynotor.skills.autoassist.monthly.rev2" -> {
                // The trial type is fixed to thirty days here instead of being read from the
                // offer's pricing phases.
                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = productDetails.subscriptionOfferDetails!!.first(),
                        category = category,
                        planType = BillingPeriodEnum.MONTHLY,
                        saveAmountInPercent = null,
                        freeTrialCategory = FreeTrialTypeEnum.THIRTY_DAYS
                    )
                )
            }

            "com.cynotor.skills.autoassist.yearly.rev2" -> {
                val offer = productDetails.subscriptionOfferDetails!!.first()
                val discount = discountPercent(
                    offer,
                    "com.cynotor.skills.autoassist.monthly.rev2",
                    allProductDetails
                )

                // The yearly rev2 model is always labelled with a one-year trial, and its savings
                // are measured against the monthly rev2 product.
                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = offer,
                        category = category,
                        planType = BillingPeriodEnum.YEARLY,
                        saveAmountInPercent = discount,
                        freeTrialCategory = FreeTrialTypeEnum.ONE_YEAR
                    )
                )
            }

            "com.cynotor.skills.autoassist.monthly.rev3" -> {
                // The monthly rev3 product is fixed to a seven-day trial.
                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = productDetails.subscriptionOfferDetails!!.first(),
                        category = category,
                        planType = BillingPeriodEnum.MONTHLY,
                        saveAmountInPercent = null,
                        freeTrialCategory = FreeTrialTypeEnum.SEVEN_DAYS
                    )
                )
            }

            "com.cynotor.skills.autoassist.yearly.rev3" -> {
                val offer = productDetails.subscriptionOfferDetails!!.first()
                val discount = discountPercent(
                    offer,
                    "com.cynotor.skills.autoassist.monthly.rev3",
                    allProductDetails
                )

                // The yearly rev3 product is also fixed to a seven-day trial, with savings taken
                // against the monthly rev3 product.
                listOf(
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = offer,
                        category = category,
                        planType = BillingPeriodEnum.YEARLY,
                        saveAmountInPercent = discount,
                        freeTrialCategory = FreeTrialTypeEnum.SEVEN_DAYS
                    )
                )
            }

            "com.cynotor.skills.autoassist.monthly.rev4" -> {
                // Monthly rev4 gets no monthly offer list, so its savings stay null.
                parseAATestSubscription(productDetails, category, BillingPeriodEnum.MONTHLY)
            }

            "com.cynotor.skills.autoassist.yearly.rev4" -> {
                // This is the monthly rev4 product's offer list, or null when that product is not
                // in the list. A null here leaves the yearly savings null, unlike the 0 that
                // discountPercent returns.
                val monthlyPrice = allProductDetails
                    .firstOrNull { it.productId == "com.cynotor.skills.autoassist.monthly.rev4" }
                    ?.subscriptionOfferDetails
                parseAATestSubscription(productDetails, category, BillingPeriodEnum.YEARLY, monthlyPrice)
            }

            "com.cynotor.skills.autoassist.monthly.rev5" -> {
                // Monthly rev5 follows the same path as rev4, with no savings.
                parseAATestSubscription(productDetails, category, BillingPeriodEnum.MONTHLY)
            }

            "com.cynotor.skills.autoassist.yearly.rev5" -> {
                // Looks up the monthly rev5 offers as the savings baseline, with the same null
                // behaviour as rev4.
                val monthlyPrice = allProductDetails
                    .firstOrNull { it.productId == "com.cynotor.skills.autoassist.monthly.rev5" }
                    ?.subscriptionOfferDetails
                parseAATestSubscription(productDetails, category, BillingPeriodEnum.YEARLY, monthlyPrice)
            }

            else -> emptyList()
        }

        /**
         * Only handles products with exactly two offers and returns the one
         * with the most pricing phases.
         */
        fun parseAATestSubscription(
            productDetails: ProductDetails,
            category: PurchaseCategoryEnum,
            billingPeriod: BillingPeriodEnum,
            sameMonthlyProductDetails: List<ProductDetails.SubscriptionOfferDetails>? = null,
        ): List<PurchaseOfferModel> {
            // A null offer list also fails this check, because null != 2.
            if (productDetails.subscriptionOfferDetails?.size != AA_FREE_TRIAL_OFFERS_COUNT) return emptyList()

            // Sorting by descending phase count puts the offer with a trial or intro phase first.
            // sortedByDescending is stable, so with equal counts the original order is kept.
            val sortedOffers = productDetails.subscriptionOfferDetails?.sortedByDescending {
                it.pricingPhases.pricingPhaseList.size
            }

            // The savings use the offer at position 0 in the original, unsorted order and the
            // first monthly offer. The result is null when no monthly list was given.
            val discount = sameMonthlyProductDetails?.let {
                yearlyDiscountAgainstMonthly(
                    yearlyProductDetails = productDetails.subscriptionOfferDetails!!.first(),
                    monthlyProductDetails = it.first()
                )
            }

            // Once the size check has passed, sortedOffers holds two entries, so this list always
            // has exactly one model, and its trial type is always seven days.
            return listOfNotNull(
                sortedOffers?.getOrNull(0)?.let {
                    PurchaseOfferModel(
                        productDetails = productDetails,
                        subscriptionOfferDetails = it,
                        category = category,
                        planType = billingPeriod,
                        saveAmountInPercent = discount,
                        freeTrialCategory = FreeTrialTypeEnum.SEVEN_DAYS
                    )
                }
            )
        }
    }
}
