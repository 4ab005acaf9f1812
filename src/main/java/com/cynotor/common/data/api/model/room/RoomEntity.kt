/*
 * Describes a room by id, name and type, with an optional creation date, devices, dazzle mode and
 * open window detection, plus a private flag for schedule setup.
 */
package com.cynotor.common.data.api.model.room

import com.cynotor.common.data.api.model.device.DeviceEntity
import com.cynotor.common.data.api.model.room.state.openwidow.OpenWindowDetectionEntity
import java.io.Serializable

data class RoomEntity(
        var id: Int,
        var name: String,
        var type: RoomTypeEnum,
        var dateCreated: String?,
        var devices: List<DeviceEntity>?,
        var dazzleMode: DazzleModeEntity?,
        var openWindowDetection: OpenWindowDetectionEntity?,
        private var showScheduleSetup: Boolean
) : Serializable {

    /**
     * True only when the room's type is HEATING.
     */
    fun isHeating(): Boolean {
        return type == RoomTypeEnum.HEATING
    }
}
