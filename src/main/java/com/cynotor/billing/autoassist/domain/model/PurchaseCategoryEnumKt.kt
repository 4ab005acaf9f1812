/*
 * Maps each purchase category to the matching Play Billing product type constant, INAPP or SUBS.
 */
package com.cynotor.billing.autoassist.domain.model

import com.android.billingclient.api.BillingClient

fun PurchaseCategoryEnum.toProductType() =
    when (this) {
        PurchaseCategoryEnum.IN_APP -> BillingClient.ProductType.INAPP
        PurchaseCategoryEnum.SUBSCRIPTION -> BillingClient.ProductType.SUBS
    }
