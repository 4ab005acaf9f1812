/*
 * Implements NotDemoAnalyticsRepository by forwarding each call to a wrapped AnalyticsRepository,
 * so it adds no behaviour beyond giving the non-demo type a concrete instance. Setters and logging
 * methods pass their arguments straight through in the same order. The one exception is logEvent,
 * which goes through this class's logEventWithScreen with a null screen instead of calling the
 * delegate's logEvent.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsEvent
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.AutoAnalyticsEvent
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.model.WebAppAnalyticsEvent
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

/**
 * Holds no state besides the delegate, so the user id, user properties and the collection-enabled
 * flag are all kept by the wrapped repository.
 */
class NotDemoAnalyticsRepositoryImpl(
    private val analyticsRepository: AnalyticsRepository
) : NotDemoAnalyticsRepository {
    override fun setUserId(userId: String?) {
        analyticsRepository.setUserId(userId)
    }

    override fun setUserProperty(property: UserProperty) {
        analyticsRepository.setUserProperty(property)
    }

    /**
     * A call such as logEvent(c, e, l, v) reaches the delegate as logEventWithScreen(c, e, l, v,
     * null). Changing logEventWithScreen here therefore changes this path too.
     */
    override fun logEvent(category: String, event: String, label: String?, value: Long?) {
        logEventWithScreen(category, event, label, value, null)
    }

    override fun logEventWithParameters(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?,
        customParameters: List<Pair<String, AnalyticsValue>>
    ) {
        analyticsRepository.logEventWithParameters(event, category, value, label, customParameters)
    }

    override fun setCollectionEnabled(collectionEnabled: Boolean) {
        analyticsRepository.setCollectionEnabled(collectionEnabled)
    }

    override fun logAutoEvent(event: AutoAnalyticsEvent) {
        analyticsRepository.logAutoEvent(event)
    }

    override fun logEventWithScreen(category: String, event: String, label: String?, value: Long?, screen: String?) {
        analyticsRepository.logEventWithScreen(category, event, label, value, screen)
    }

    override fun logWebAppEvent(analyticsEvent: WebAppAnalyticsEvent) {
        analyticsRepository.logWebAppEvent(analyticsEvent)
    }

    override fun logAnalyticsEvent(event: AnalyticsEvent) {
        analyticsRepository.logAnalyticsEvent(event)
    }

    override fun logActionEvent(event: AnalyticsEventAction, category: AnalyticsCategoriesEnum, value: AnalyticsValue?, label: String?) {
        analyticsRepository.logActionEvent(event, category, value, label)
    }


}
