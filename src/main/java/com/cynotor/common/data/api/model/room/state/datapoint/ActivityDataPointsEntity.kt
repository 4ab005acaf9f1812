/*
 * Holds a room state's stored activity data points and converts them into the REST
 * ActivityDataPoints model. Equality, hashing and toString cover both heatingPower and acPower, so
 * equal instances also hash alike.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

import com.cynotor.android.rest.model.ActivityDataPoints
import java.io.Serializable

class ActivityDataPointsEntity : Serializable {

    val heatingPower: DataPointEntity? = null
    val acPower: DataPointEntity? = null

    /**
     * Builds a fresh ActivityDataPoints. heatingPower is converted through
     * DataPointEntity.toActivityDataPoint only when it is non-null; otherwise the target field
     * keeps its default.
     */
    fun toActivityDataPoints(): ActivityDataPoints {
        return ActivityDataPoints().apply {
            this@ActivityDataPointsEntity.heatingPower?.let { this.heatingPower = it.toActivityDataPoint() }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityDataPointsEntity) return false

        other as ActivityDataPointsEntity

        if (heatingPower != other.heatingPower) return false
        if (acPower != other.acPower) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heatingPower?.hashCode() ?: 0
        result = 31 * result + (acPower?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityDataPointsEntity(heatingPower=$heatingPower, acPower=$acPower)"
    }
}
