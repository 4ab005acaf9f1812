/*
 * Bundles a product's billing details with one chosen subscription offer and its category. It also
 * carries an optional plan type, saving and discount percentages, and the free-trial kind.
 */
package com.cynotor.billing.autoassist.domain.model

import com.android.billingclient.api.ProductDetails

data class PurchaseOfferModel(
    val productDetails: ProductDetails,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
    val category: PurchaseCategoryEnum,
    val planType: BillingPeriodEnum? = null,
    val saveAmountInPercent: Int? = null,
    val discountAmountInPercent: Int? = null,
    val freeTrialCategory: FreeTrialTypeEnum
)
