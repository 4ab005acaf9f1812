/*
 * Picks which subscription carousel to start. When showAAFreeYearStore is true, the year-free
 * carousel starts; otherwise the standard AutoAssist carousel starts. Both receive the same
 * context, funnel and optional marketing message id.
 */
package com.cynotor.billing.autoassist.ui

import android.content.Context

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.ui.screen.AutoAssistSubscriptionCarouselActivity
import com.cynotor.billing.yearfree.ui.AAYearFreeSubscriptionCarouselActivity

internal class AutoAssistSubscriptionRouterImpl : AutoAssistSubscriptionRouter {

    override fun openAutoAssistSubscriptionCarousel(
        activityContext: Context,
        funnel: ConversionFunnel.AutoAssist,
        marketingMessageId: String?,
        showAAFreeYearStore: Boolean,
    ) {
        if (showAAFreeYearStore) {
            AAYearFreeSubscriptionCarouselActivity.start(activityContext, funnel, marketingMessageId)
            // Returning here stops the standard carousel from also starting after the year-free
            // one.
            return
        }
        AutoAssistSubscriptionCarouselActivity.start(activityContext, funnel, marketingMessageId)
    }
}
