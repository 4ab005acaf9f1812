/*
 * Holds a room state's stored inside-temperature and humidity data points and converts them into
 * the REST SensorDataPoints model. Equality and hashing cover both fields.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

import com.cynotor.android.rest.model.SensorDataPoints
import java.io.Serializable

class SensorDataPointsEntity : Serializable {

    val insideTemperature: DataPointEntity? = null
    val humidity: DataPointEntity? = null

    /**
     * Each non-null point goes through DataPointEntity.toSensorDataPoint, which throws if that
     * point lacks a type or timestamp. A null point leaves the target field at its default.
     */
    fun toSensorDataPoints(): SensorDataPoints {
        return SensorDataPoints().apply {
            this@SensorDataPointsEntity.insideTemperature?.let { this.insideTemperature = it.toSensorDataPoint() }
            this@SensorDataPointsEntity.humidity?.let { this.humidity = it.toSensorDataPoint() }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorDataPointsEntity) return false

        other as SensorDataPointsEntity

        if (insideTemperature != other.insideTemperature) return false
        if (humidity != other.humidity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = insideTemperature?.hashCode() ?: 0
        result = 31 * result + (humidity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SensorDataPointsEntity(insideTemperature=$insideTemperature, humidity=$humidity)"
    }
}
