package com.cynotor.common.analytics.domain.repository

import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsEvent
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.AutoAnalyticsEvent
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.model.WebAppAnalyticsEvent

/**
 * Offers two styles of logging. Free string category and event go through logEvent and
 * logEventWithScreen. Typed enums go through logEventWithParameters and logActionEvent. Prebuilt
 * events go through logAutoEvent, logWebAppEvent and logAnalyticsEvent. Also sets the user id,
 * user properties and the collection switch. AnalyticsRepositoryEmptyImpl meets this contract
 * without doing anything.
 */
interface AnalyticsRepository {

    /**
     * This will set the user identifier for the current user.
     *
     * @param userId User ID
     */
    fun setUserId(userId: String?)

    /**
     * Convenience method that will set a user property
     * with the specified [UserProperty.key] and [UserProperty.value].
     *
     * @param property The key (property name), value pair that you would like to associate
     * with the user profile
     */
    fun setUserProperty(property: UserProperty)

    /**
     * Convenience method that will log an analytics event
     * under the [category] with the specified [event],
     * [label] and the specified [value].
     *
     * @param category The [category] which user interacted with
     * Eg. HomePage, HotWaterPage, LeavePromptPage, etc.
     * @param event The [event] that user triggered
     * Eg. Tap, TurnOn, TurnOff, Close etc!
     * @param label The [label](ie. user's action) which is optional and depends on feature being discussed
     * Eg. Schedule, HeatOnly, CoolOnly etc.
     * @param value The [value] which is the any integer value with respective to the event, Eg. 1, 2 for multi zone guide
     */
    fun logEvent(
        category: String,
        event: String,
        label: String? = null,
        value: Long? = null
    )

    /**
     * Log the [event] ([AnalyticsEventAction]) with parameters being added using [customParameters]
     * under that category (ie.[AnalyticsCategoriesEnum]).
     * <br></br>
     * To add custom parameters you can create a map [Map] which could be
     * turned into a [List] using [AnalyticsRepository.toAnalyticsValuePairs]
     *
     * @param event The [event] ([AnalyticsEventAction]) that user triggered
     * @param category The [category] ([AnalyticsCategoriesEnum]) which user interacted with
     * Eg. HomePage, HotWaterPage, LeavePromptPage, etc.
     * @param label The [label](ie. user's action) which is optional and depends on feature being discussed
     * Eg. Schedule, HeatOnly, CoolOnly etc.
     * @param value The [value] which is the any integer value with respective to the event, Eg. 1, 2 for multi zone guide
     * @param customParameters A list of key and value pairs which could be created from a [Map] using [AnalyticsRepository.toAnalyticsValuePairs]
     * Eg. "valuezone" to "1" etc!
     */
    fun logEventWithParameters(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?,
        customParameters: List<Pair<String, AnalyticsValue>>
    )

    /**
     * The interface to set whether the analytics collection is
     * enabled for this app on this device.
     *
     * @param collectionEnabled boolean to indicate whether
     * analytics collection is enabled
     */
    fun setCollectionEnabled(collectionEnabled: Boolean)

    /**
     * Logs a predefined [AutoAnalyticsEvent].
     *
     * @param event The event to log
     */
    fun logAutoEvent(event: AutoAnalyticsEvent)

    /**
     * Logs an event together with the [screen] it was triggered on.
     */
    fun logEventWithScreen(
        category: String,
        event: String,
        label: String?,
        value: Long?,
        screen: String?,
    )

    /**
     * Logs a web app analytics event.
     * @param analyticsEvent - Valid [WebAppAnalyticsEvent] implementation.
     */
    fun logWebAppEvent(analyticsEvent: WebAppAnalyticsEvent)

    /**
     * To be used when dealing directly with [AnalyticsEvent] implementations
     * instead of [AnalyticsEventAction]
     */
    fun logAnalyticsEvent(event: AnalyticsEvent)

    /**
     * Logs an event to the app analytics
     *
     * @param event The event that user triggered
     * @param category The category which user interacted with
     * @param value The value with respective to the event
     * @param label The user's action which is optional and depends on the feature being discussed
     */
    fun logActionEvent(
        event: AnalyticsEventAction,
        category: AnalyticsCategoriesEnum,
        value: AnalyticsValue?,
        label: String?,
    )

    /**
     * The extension lives in the companion object, so callers outside the interface must import it
     * through AnalyticsRepository.Companion before calling it on a map.
     */
    companion object {
        /**
         * Turns each entry of the map into a [Pair] of its key and
         * a [AnalyticsValue.StringAnalyticsValue] of its value.
         * Eg. "valuezone" to "1" etc!
         */
        fun Map<String, String>.toAnalyticsValuePairs(): List<Pair<String, AnalyticsValue>> {
            // Pairs follow the map's iteration order, and an empty map gives an empty list. Map
            // keys are unique, so no two pairs share a key.
            return this.map {
                // Every value becomes a string value even when it looks numeric, e.g. "valuezone"
                // to "1" stays the string "1" and is not turned into an Int or Long.
                Pair(it.key, AnalyticsValue.StringAnalyticsValue(it.value))
            }
        }
    }

}
