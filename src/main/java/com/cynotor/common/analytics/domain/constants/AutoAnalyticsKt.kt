/*
 * Writes an AnalyticsValue into the Bundle under the given key with the put method that matches
 * its subtype, so an IntAnalyticsValue is stored as an int, not as a string.
 */
package com.cynotor.common.analytics.domain.constants

import android.os.Bundle
import com.cynotor.common.analytics.domain.model.AnalyticsValue

internal fun Bundle.putParameter(parameterName: String, parameter: AnalyticsValue) {
    when (parameter) {
        is AnalyticsValue.IntAnalyticsValue -> putInt(parameterName, parameter.value)
        is AnalyticsValue.LongAnalyticsValue -> putLong(parameterName, parameter.value)
        is AnalyticsValue.DoubleAnalyticsValue -> putDouble(parameterName, parameter.value)
        is AnalyticsValue.StringAnalyticsValue -> putString(parameterName, parameter.value)
    }
}
