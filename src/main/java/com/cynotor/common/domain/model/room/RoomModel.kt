package com.cynotor.common.domain.model.room

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.data.model.room.DazzleModeModel
import com.cynotor.common.data.model.room.capabilities.RoomCapabilitiesModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.openwindow.OpenWindowDetectionModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

import java.time.Instant

/**
 * It represents the entity of the zone/room.
 * @param id The unique identifier for the room.
 * @param homeId The identifier of the home to which the room belongs.
 * @param type The type of the room.
 * @param name The name of the room.
 * @param dateCreated The date and time when the room was created.
 * @param devices A list of devices associated with the room.
 * @param dazzleMode The state of dazzle mode in the room.
 * @param openWindowDetection Details about the open window detection feature.
 * @param state The current state of the room.
 * @param capabilities The capabilities of the room.
 */
data class RoomModel<out T : RoomSettingModel>(
    val type: RoomTypeEnum,
    val id: Int,
    val homeId: Int,
    val name: String,
    val dateCreated: Instant?,
    val devices: List<DeviceModel>?,
    val dazzleMode: DazzleModeModel?,
    val openWindowDetection: OpenWindowDetectionModel?,
    val state: RoomStateModel<T>?,
    val capabilities: RoomCapabilitiesModel?
)
