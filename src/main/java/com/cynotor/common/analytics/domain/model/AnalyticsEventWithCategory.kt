package com.cynotor.common.analytics.domain.model

import android.os.Bundle
import androidx.compose.runtime.Stable

/**
 * Represent an analytics event attached to a category.
 *
 * @param category The category which the event is attached to
 * @param action The event in the [category] being fired
 * @param parameters The [Bundle] of parameters sent with the event
 */
@Stable
open class AnalyticsEventWithCategory(
    private val category: String,
    private val action: String,
    parameters: Bundle?
) : AnalyticsEvent {

    override val params: Bundle? = parameters

    /**
     * The name joins both parts with an underscore, e.g. category "home" and event "tap" give
     * "home_tap".
     */
    override val name: String
        get() = "${category}_$action"

    override fun toString(): String {
        return "AnalyticsEventWithCategory(category='$category', action='$action', params=$params)"
    }

}
