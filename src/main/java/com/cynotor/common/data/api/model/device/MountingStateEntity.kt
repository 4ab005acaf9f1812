/*
 * Wraps one mounting-state enum value as a serializable value object, compared and hashed by that
 * value, and reports whether it is CALIBRATED.
 */
package com.cynotor.common.data.api.model.device

import com.cynotor.common.data.model.device.MountingStateEnum
import java.io.Serializable

class MountingStateEntity internal constructor(

        val value: MountingStateEnum

) : Serializable {

    val isCalibrated: Boolean
        get() = MountingStateEnum.CALIBRATED == value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MountingStateEntity) return false

        // Enum equality is identity, so two wrappers are equal exactly when they hold the same
        // constant.
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "MountingStateEntity(value=$value)"
    }


}
