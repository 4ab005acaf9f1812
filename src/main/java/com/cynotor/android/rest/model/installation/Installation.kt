package com.cynotor.android.rest.model.installation

import com.cynotor.common.data.api.model.device.DeviceEntity
import java.io.Serializable

/**
 * An installation process the home has open, with the devices taking part in it.
 */
open class Installation(
    val id: Int?,
    val type: TypeEnum?,
    val devices: List<DeviceEntity>?
) : Serializable {

    enum class TypeEnum {
        REPLACE_BRIDGE
    }
}
