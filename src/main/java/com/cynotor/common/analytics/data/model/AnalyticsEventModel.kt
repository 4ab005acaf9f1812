/*
 * Turns an action, a category, an optional value and an optional label into an analytics event.
 * The name is the action's enum name. params builds a new Bundle on every read, with each string
 * shortened by limitCustomString. The category is always written. The label and value keys appear
 * only when those are non-null.
 */
package com.cynotor.common.analytics.data.model

import android.os.Bundle
import com.cynotor.common.analytics.data.repository.limitCustomString
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsEvent
import com.cynotor.common.analytics.domain.model.AnalyticsValue

open class AnalyticsEventModel(
    private val event: AnalyticsEventAction,
    private val category: AnalyticsCategoriesEnum,
    private val value: AnalyticsValue?,
    private val label: String?
) : AnalyticsEvent {

    /**
     * @return The event name
     */
    override val name: String get() = event.name

    /**
     * @return The bundle of parameters applied to this event
     */
    override val params: Bundle get() = Bundle().apply {
        putString(Params.CATEGORY, category.value.limitCustomString())

        label?.let {
            putString(Params.LABEL, it.limitCustomString())
        }

        // The value goes under the single VALUE key, using the Bundle type that matches its
        // subtype. A StringAnalyticsValue holding null still writes VALUE with a null string.
        value?.let {
            when (it) {
                is AnalyticsValue.DoubleAnalyticsValue -> putDouble(Params.VALUE, it.value)
                is AnalyticsValue.IntAnalyticsValue -> putInt(Params.VALUE, it.value)
                is AnalyticsValue.LongAnalyticsValue -> putLong(Params.VALUE, it.value)
                is AnalyticsValue.StringAnalyticsValue -> putString(Params.VALUE, it.value?.limitCustomString())
            }
        }
    }

    /**
     * This reads params, so every call builds a fresh Bundle.
     */
    override fun toString(): String = "AnalyticEventModel(name='$name', params='$params')"

    internal object Params {
        const val CATEGORY = "event_category"
        const val LABEL = "event_label"
        const val VALUE = "event_value"
    }

}
