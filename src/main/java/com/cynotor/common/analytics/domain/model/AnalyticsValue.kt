package com.cynotor.common.analytics.domain.model

/**
 * Represent the different value types that can be sent with an analytics event
 */
sealed class AnalyticsValue(private val value: Any?) {

    /**
     * Represent a [String] analytics value
     */
    class StringAnalyticsValue(val value: String) : AnalyticsValue(value)

    /**
     * Represent a [Long] analytics value
     */
    class LongAnalyticsValue protected constructor() : AnalyticsValue(null) {
        /**
         * The setter is private, so outside code can only read this value, which starts at zero.
         */
        var value: Long = 0
            private set
    }

    /**
     * Represent a [Double] analytics value
     */
    class DoubleAnalyticsValue(val value: Double) : AnalyticsValue(value)

    /**
     * Represent an [Int] analytics value
     */
    class IntAnalyticsValue(val value: Int) : AnalyticsValue(value)
}
