/*
 * Defines analytics events as subclasses of AnalyticsEventWithCategory, grouped by the category
 * they report under. The Notification and AutoAssistPromo objects each hold a fixed private
 * category and a helper that wraps one string in a Bundle, so their events differ only by action.
 * AutoAssistSubscription instead binds its events to a ConversionFunnel.AutoAssist: they are inner
 * classes, and each one asks the funnel for its category when it is constructed.
 */
package com.cynotor.common.analytics.domain.constants

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.common.analytics.domain.model.AnalyticsEventWithCategory

/**
 * This is where the events are all grouped together under categories, which
 * makes a good center of truth for them.
 */
object Analytics {

    object Notification {
        private val category = "notification"

        /**
         * Wraps the URL under the key "URL"; bundleOf builds a fresh Bundle on each call, so no
         * two events share a parameter object.
         */
        private fun urlBundle(url: String): Bundle = bundleOf("URL" to url)

        class ShowNotification(url: String) : AnalyticsEventWithCategory(
            category = category,
            action = "showNotification",
            parameters = urlBundle(url)
        )
    }

    object AutoAssistPromo {
        private val category = "autoAssistPromo"

        /**
         * Activate and Subscribe both store the marketing message id under "label", so the two
         * events are told apart only by their action.
         */
        private fun labelBundle(marketingMessageId: String): Bundle =
            bundleOf("label" to marketingMessageId)

        class Activate(marketingMessageId: String) : AnalyticsEventWithCategory(
            category = category,
            action = "activate",
            parameters = labelBundle(marketingMessageId)
        )

        class Subscribe(marketingMessageId: String) : AnalyticsEventWithCategory(
            category = category,
            action = "subscribe",
            parameters = labelBundle(marketingMessageId)
        )
    }

    /**
     * Events must be created through an instance, for example
     * subscription.ActivateSubscription(plan), because the inner classes read funnel to pick their
     * category.
     */
    class AutoAssistSubscription(private val funnel: ConversionFunnel.AutoAssist) {

        inner class Open : AnalyticsEventWithCategory("", "", parameters = null)

        inner class ActivateSubscription(selectedPlan: String) : AnalyticsEventWithCategory(
            category = funnel.analyticsCategory(),
            action = "activateSubscription",
            parameters = Bundle().apply {
                putString("event_value", selectedPlan)
            }
        )

        inner class OpenAutoAssistStore(source: String?, selectedPlan: String) :
            AnalyticsEventWithCategory(
                category = funnel.analyticsCategory(),
                action = "openAutoAssistStore",
                parameters = Bundle().apply {
                    // campaign_name is written only when source is non-null; otherwise the bundle
                    // carries event_value alone.
                    if (source != null) {
                        putString("campaign_name", source)
                    }
                    putString("event_value", selectedPlan)
                }
            )

        inner class SubscriptionCompleted(selectedPlan: String) : AnalyticsEventWithCategory(
            category = funnel.analyticsCategory(),
            action = "subscriptionCompleted",
            parameters = Bundle().apply {
                putString("event_value", selectedPlan)
            }
        )

        inner class SubscriptionPurchased(selectedPlan: String) : AnalyticsEventWithCategory(
            category = funnel.analyticsCategory(),
            action = "subscriptionPurchased",
            parameters = Bundle().apply {
                putString("event_value", selectedPlan)
            }
        )
    }
}
