/*
 * Builds a screen_view analytics event whose parameters carry the screen name and class; the name
 * defaults to the class's simple name.
 */
package com.cynotor.common.analytics.domain.model

import android.os.Bundle

open class ScreenClassAnalyticsEvent(private val screenClass: Class<*>, private val screenName: String = screenClass.simpleName) : AnalyticsEvent {

    override val name: String = "screen_view"

    /**
     * Rebuilt on every read, so each access returns a new Bundle.
     */
    override val params: Bundle get() = toBundle()

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenClass.simpleName)
        return bundle
    }

    override fun toString(): String {
        return "ScreenAnalyticsEvent(category='${screenClass.simpleName}', screenName='$screenName')"
    }

}
