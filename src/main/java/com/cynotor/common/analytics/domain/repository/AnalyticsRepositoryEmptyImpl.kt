/*
 * Implements every AnalyticsRepository method with an empty body, so each call returns at once and
 * no user id, property, setting or event is kept or sent.
 */
package com.cynotor.common.analytics.domain.repository

import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsEvent
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.AutoAnalyticsEvent
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.model.WebAppAnalyticsEvent

/**
 * This is an empty implementation with no-op for [AnalyticsRepository].
 */
class AnalyticsRepositoryEmptyImpl : AnalyticsRepository {

    /**
     * The id, including null, is discarded.
     */
    override fun setUserId(userId: String?) {

    }

    override fun setUserProperty(property: UserProperty) {

    }

    override fun logEvent(category: String, event: String, label: String?, value: Long?) {

    }

    /**
     * customParameters is never read, so no AnalyticsValue is converted or checked.
     */
    override fun logEventWithParameters(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?,
        customParameters: List<Pair<String, AnalyticsValue>>
    ) {

    }

    /**
     * The flag is dropped, so no collection state is stored and later calls behave the same either
     * way.
     */
    override fun setCollectionEnabled(collectionEnabled: Boolean) {

    }

    override fun logAutoEvent(event: AutoAnalyticsEvent) {

    }

    override fun logEventWithScreen(
        category: String,
        event: String,
        label: String?,
        value: Long?,
        screen: String?,
    ) {

    }

    /**
     * The event's params getter is never called, so no Bundle is built.
     */
    override fun logWebAppEvent(analyticsEvent: WebAppAnalyticsEvent) {

    }

    override fun logAnalyticsEvent(event: AnalyticsEvent) {

    }

    override fun logActionEvent(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?
    ) {

    }
}
