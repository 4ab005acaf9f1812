/*
 * Turns API room entities into RoomModel instances and reads air-conditioning options from them.
 * toRoomModel maps the entity's own fields and takes state and capabilities already built by the
 * caller. toModeCapabilities then combines a room's capabilities with its current or last-known
 * setting for one mode.
 */
@file:JvmName("RoomModelKt")

package com.cynotor.common.domain.model.room

import com.cynotor.common.data.api.model.room.RoomEntity
import com.cynotor.common.data.model.device.toDeviceModel
import com.cynotor.common.data.model.room.capabilities.AirConditioningCapabilitiesModel
import com.cynotor.common.data.model.room.capabilities.RoomCapabilitiesModel
import com.cynotor.common.data.model.room.toDazzleModeModel
import com.cynotor.common.data.api.model.room.state.openwidow.toOpenWindowDetectionModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.model.ModeCapabilities

import java.time.Instant

fun RoomModel<*>.toModeCapabilities(
    mode: AcModeEnum,
    lastKnownSettings: ACRoomSettingForMode?
): ModeCapabilities? {
    // The cast throws when capabilities is null or of another kind, so this must only be called
    // for air-conditioning rooms.
    val capabilities = capabilities as AirConditioningCapabilitiesModel
    // A mode with no cooling capability yields null instead of a partial result.
    val cooling = capabilities.getCoolingCapability(mode) ?: return null
    // The current setting is reused only while it is powered on in the requested mode
    val capabilitiesSettings = state?.setting?.takeIf { (it as AirConditioningSettingModel).mode == mode && it.power == PowerEnum.ON } as AirConditioningSettingModel?
        ?: capabilities.createSettingModel(mode, lastKnownSettings)
    // Each chosen setting value is paired with the matching list of allowed options, in the order
    // the ModeCapabilities constructor takes them.
    return ModeCapabilities(
        capabilitiesSettings.temperature,
        cooling.temperatures,
        capabilitiesSettings.fanSpeed,
        cooling.fanSpeeds,
        capabilitiesSettings.swing,
        cooling.swings,
        capabilitiesSettings.fanLevel,
        cooling.fanLevel,
        capabilitiesSettings.verticalSwing,
        cooling.verticalSwing,
        capabilitiesSettings.horizontalSwing,
        cooling.horizontalSwing,
        capabilitiesSettings.light,
        cooling.light
    )
}

/**
 * The entity does not carry homeId, state or capabilities, so the caller supplies them.
 * dateCreated is parsed as an ISO-8601 instant, so a malformed string makes Instant.parse throw,
 * while a null one stays null.
 */
fun <T : RoomSettingModel> RoomEntity.toRoomModel(
    homeId: Int,
    state: RoomStateModel<T>?,
    capabilities: RoomCapabilitiesModel?
) = RoomModel(
    type,
    id,
    homeId,
    name,
    dateCreated = dateCreated?.let(Instant::parse),
    devices?.map { device -> device.toDeviceModel() },
    dazzleMode?.toDazzleModeModel(),
    openWindowDetection?.toOpenWindowDetectionModel(),
    state,
    capabilities
)
