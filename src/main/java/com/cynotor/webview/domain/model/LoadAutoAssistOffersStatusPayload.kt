/*
 * Offer-loading result; eligibility and offers may be null regardless of success.
 */
package com.cynotor.webview.domain.model

data class LoadAutoAssistOffersStatusPayload(
    private val success: Boolean,
    private val homeEligibleForFreeTrial: Boolean?,
    private val offers: List<SubscriptionForWebApp>?
)
