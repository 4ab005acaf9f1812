/*
 * Plain value holder for a subscription; every field is non-null and required.
 */
package com.cynotor.webview.domain.model

data class SubscriptionForWebApp (
    val id: String,
    val price: Double,
    val currency: String,
    val billingPeriod: String,
    val freeTrialType: String
    )
