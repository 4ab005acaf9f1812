/*
 * Pairs a billing library ProductDetails with an offer token as one value for launchPurchaseFlow.
 */
package com.cynotor.billing.common.domain.model

import com.android.billingclient.api.ProductDetails

data class ProductDetailsWrapper(
    val productDetails: ProductDetails,
    val offerToken: String
)
