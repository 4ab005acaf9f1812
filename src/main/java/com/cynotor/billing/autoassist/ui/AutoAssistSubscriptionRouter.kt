/*
 * Contract for opening a subscription carousel from an activity context, with a flag that selects
 * the free-year store screen.
 */
package com.cynotor.billing.autoassist.ui

import android.content.Context

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel

interface AutoAssistSubscriptionRouter {
    fun openAutoAssistSubscriptionCarousel(
        activityContext: Context,
        funnel: ConversionFunnel.AutoAssist,
        marketingMessageId: String? = null,
        showAAFreeYearStore: Boolean,
    )
}
