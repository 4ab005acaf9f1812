/*
 * Stores one timestamped measurement with optional percentage, Celsius and Fahrenheit readings, a
 * precision and a PowerEnum value, and converts it into the REST ActivityDataPoint or
 * SensorDataPoint model. Both converters need type and timestamp to be set. They narrow Double
 * readings to Float and copy an optional field only when it is non-null. Equality and hashing
 * compare all seven fields.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

import com.cynotor.android.rest.model.ActivityDataPoint
import com.cynotor.android.rest.model.Precision
import com.cynotor.android.rest.model.SensorDataPoint
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import java.io.Serializable
import java.util.Date

class DataPointEntity : Serializable {

    val type: DataPointTypeEnum? = null
    val timestamp: Date? = null
    val percentage: Double? = null
    val celsius: Double? = null
    val fahrenheit: Double? = null
    val precision: TemperaturePrecisionEntity? = null
    val value: PowerEnum? = null

    /**
     * Throws NullPointerException when type or timestamp is null. type is sent as the enum
     * constant's name, and the timestamp as epoch milliseconds in decimal, so a Date at 1500 ms
     * becomes "1500".
     */
    fun toActivityDataPoint(): ActivityDataPoint {
        return ActivityDataPoint().apply {
            type = this@DataPointEntity.type!!.name
            timestamp = this@DataPointEntity.timestamp!!.time.toString()
            this@DataPointEntity.percentage?.let { this.percentage = it.toFloat() }
        }
    }

    /**
     * Follows the same type and timestamp rules as toActivityDataPoint. toFloat may round, so a
     * Double such as 0.1 becomes the nearest Float rather than keeping its exact Double value.
     */
    fun toSensorDataPoint(): SensorDataPoint {
        return SensorDataPoint().apply {
            type = this@DataPointEntity.type!!.name
            timestamp = this@DataPointEntity.timestamp!!.time.toString()
            this@DataPointEntity.percentage?.let { this.percentage = it.toFloat() }
            this@DataPointEntity.celsius?.let { this.celsius = it.toFloat() }
            this@DataPointEntity.fahrenheit?.let { this.fahrenheit = it.toFloat() }
            this@DataPointEntity.precision?.let {
                // A new Precision is built only when precision is non-null, and it carries both of
                // its values as Float.
                this.precision = Precision().apply {
                    celsius = it.celsius.toFloat()
                    fahrenheit = it.fahrenheit.toFloat()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPointEntity) return false

        other as DataPointEntity

        if (type != other.type) return false
        if (timestamp != other.timestamp) return false
        if (percentage != other.percentage) return false
        if (celsius != other.celsius) return false
        if (fahrenheit != other.fahrenheit) return false
        if (precision != other.precision) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Unlike the nullable fields below, type and timestamp are dereferenced with !!, so hashing
     * throws NullPointerException unless both are set.
     */
    override fun hashCode(): Int {
        var result = type!!.hashCode()
        result = 31 * result + timestamp!!.hashCode()
        result = 31 * result + (percentage?.hashCode() ?: 0)
        result = 31 * result + (celsius?.hashCode() ?: 0)
        result = 31 * result + (fahrenheit?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataPointEntity(" +
                "type=$type, " +
                "timestamp=$timestamp, " +
                "percentage=$percentage, " +
                "celsius=$celsius, " +
                "fahrenheit=$fahrenheit, " +
                "precision=$precision, " +
                "value=$value" +
                ")"
    }
}
