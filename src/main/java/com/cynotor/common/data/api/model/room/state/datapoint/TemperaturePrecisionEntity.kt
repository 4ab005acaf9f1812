/*
 * Immutable pair of Celsius and Fahrenheit precision values with value equality, which
 * DataPointEntity reads when building a REST Precision.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

import java.io.Serializable

class TemperaturePrecisionEntity(
    val celsius: Double,
    val fahrenheit: Double
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperaturePrecisionEntity) return false

        other as TemperaturePrecisionEntity

        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches how Double.hashCode behaves in hashCode below.
        if (celsius.compareTo(other.celsius) != 0) return false
        if (fahrenheit.compareTo(other.fahrenheit) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = celsius.hashCode()
        result = 31 * result + fahrenheit.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemperaturePrecisionEntity(celsius=$celsius, fahrenheit=$fahrenheit)"
    }
}
