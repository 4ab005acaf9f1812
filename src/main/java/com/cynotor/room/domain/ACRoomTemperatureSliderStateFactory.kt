/*
 * Builds the slider inputs for an air-conditioned room: a capability entry per supported mode and
 * the state the temperature slider shows. createModeCapabilities pairs each AcModeEnum value with
 * that mode's remembered setting and keeps only the modes the room returns capabilities for.
 * createSliderState uses the live setting while power is ON. Otherwise it rebuilds a setting from
 * the first remembered entry through the capabilities model, but it always reports the live power.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.model.room.capabilities.AirConditioningCapabilitiesModel
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.toModeCapabilities
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.room.data.model.ACRoomSettingForMode
import com.cynotor.room.data.model.ModeCapabilities
import com.cynotor.room.data.model.TemperatureSliderState

object ACRoomTemperatureSliderStateFactory {

    fun createModeCapabilities(
            roomModel: RoomModel<*>,
            lastKnownSettings: List<ACRoomSettingForMode>
    ): Map<AcModeEnum, ModeCapabilities> {
        val map = mutableMapOf<AcModeEnum, ModeCapabilities>()

        // Modes are visited in declaration order. A mode whose toModeCapabilities returns null
        // gets no key, so callers must treat an absent key as an unsupported mode.
        for (mode in AcModeEnum.values()) {

            // Only the first entry for a mode counts and later duplicates are ignored; null is
            // passed on when no entry exists for the mode.
            val id = lastKnownSettings.firstOrNull { it.mode == mode }

            val capabilities = roomModel.toModeCapabilities(mode, id)

            if (capabilities != null) {
                map[mode] = capabilities
            }
        }

        return map
    }

    fun createSliderState(roomModel: RoomModel<*>, lastKnownSettings: List<ACRoomSettingForMode>): TemperatureSliderState {

        // Throws if the room has no state, or if its setting or capabilities are not the
        // air-conditioning models.
        val stateSetting = roomModel.state!!.setting as AirConditioningSettingModel
        val caps = roomModel.capabilities as AirConditioningCapabilitiesModel

        val setting = if (stateSetting.power == PowerEnum.ON) {
            stateSetting
        } else {
            // first() throws NoSuchElementException on an empty list, so callers must pass at
            // least one entry whenever the room is not ON.
            val first = lastKnownSettings.first()

            caps.createSettingModelForLastKnown(first)
        }

        // Power comes from the live setting even when the other fields come from the remembered
        // one, so an OFF room shows OFF with its remembered mode and temperature.
        return TemperatureSliderState(
                roomType = roomModel.type,
                power = stateSetting.power,
                mode = setting.mode!!,
                temperature = setting.temperature,
                fanSpeed = setting.fanSpeed,
                light = setting.light,
                fanLevel = setting.fanLevel,
                verticalSwing = setting.verticalSwing,
                horizontalSwing = setting.horizontalSwing,
                swing = setting.swing
        )
    }
}
