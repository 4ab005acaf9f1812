package com.cynotor.common.analytics.domain.model

import android.os.Bundle

open class AutoAnalyticsEvent(
    private val category: String?,
    private val action: String?,
    private val label: String?,
    private val parameters: Bundle? = null
) : AnalyticsEvent {

    /**
     * The action, not the category or the event, becomes the logged event name.
     */
    override val name: String
        get() = action.orEmpty()

    /**
     * A new Bundle is built on every read. Extra parameters are put after the fixed keys, so an
     * extra using event_category or event_value replaces them.
     */
    override val params: Bundle
        get() = Bundle().apply {
            putString(Params.CATEGORY, category)
            putString(Params.VALUE, label)
            parameters?.let { putAll(it) }
        }

    override fun toString(): String {
        return "AutoAnalyticsEvent(name='$name', params='${params}')"
    }


    object Params {

        // This is the key for event category event_category (string event category)
        const val CATEGORY = "event_category"

        // This is the key for event value event_value (string event value)
        const val VALUE = "event_value"

    }

}
