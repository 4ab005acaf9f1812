/*
 * Holds a device's capability list as a serializable value object whose equality, hash and text
 * form depend only on that list.
 */
package com.cynotor.common.data.api.model.device

import com.cynotor.common.data.model.device.DeviceCapabilityEnum
import java.io.Serializable

class DeviceCharacteristicsEntity internal constructor(

        val capabilities: List<DeviceCapabilityEnum>

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceCharacteristicsEntity) return false

        // List equality compares elements in order, so the same capabilities in another order are
        // unequal.
        if (capabilities != other.capabilities) return false

        return true
    }

    override fun hashCode(): Int {
        return capabilities.hashCode()
    }

    override fun toString(): String {
        return "DeviceCharacteristicsEntity(capabilities=$capabilities)"
    }


}
