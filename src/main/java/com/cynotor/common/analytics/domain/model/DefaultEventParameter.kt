package com.cynotor.common.analytics.domain.model

/**
 * This is an interface to represent a default parameter of an analytics event.
 * [DefaultEventParameter] is having 2 parameters, a key and a value.
 */
interface DefaultEventParameter {


    /**
     * The key of the parameter.
     */
    val key: String

    /**
     * The value bound to the key.
     */
    val value: AnalyticsValue
}
