package com.cynotor.common.analytics.domain.model

import android.os.Bundle
import androidx.compose.runtime.Stable

/**
 * Represent an analytics event attached to a category.
 *
 * @param category The category which the event is attached to
 * @param event The event in the [category] being fired
 * @param params The [Bundle] of parameters sent with the event
 */
@Stable
open class AnalyticsEventWithCategory(
    private val category: String,
    private val event: String,
    override val params: Bundle
) : AnalyticsEvent {

    /**
     * The name joins both parts with an underscore, e.g. category "home" and event "tap" give
     * "home_tap".
     */
    override val name: String
        get() = "${category}_$event"

    override fun toString(): String {
        return "AnalyticsEventWithCategory(category='$category', event='$event', params=$params)"
    }

}
