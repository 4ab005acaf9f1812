/*
 * Carries a web app event name and a copy of its parameters.
 */
package com.cynotor.common.analytics.domain.model

import android.os.Bundle

class WebAppAnalyticsEvent(
    override val name: String,
    private val parameters: Bundle?
) : AnalyticsEvent {


    /**
     * Builds a new Bundle on each read, and it is empty when parameters is null.
     */
    override val params: Bundle
        get() = Bundle().apply {
            parameters?.let { putAll(it) }
        }

    override fun toString(): String {
        return "WebAppAnalyticsEvent(name='$name', params='${params}')"
    }

}
