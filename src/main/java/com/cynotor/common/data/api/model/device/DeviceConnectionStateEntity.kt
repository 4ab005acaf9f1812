/*
 * Pairs a boolean connection value with a timestamp string as a serializable value object, equal
 * only when both fields match.
 */
package com.cynotor.common.data.api.model.device

import java.io.Serializable

class DeviceConnectionStateEntity internal constructor(

        val value: Boolean,
        val timestamp: String

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceConnectionStateEntity) return false

        if (value != other.value) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Combines the two hashes with multiplier 31: value hash h and timestamp hash t give 31*h
        // + t, so swapping field roles changes the result.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceConnectionStateEntity(value=$value, timestamp=$timestamp)"
    }


}
