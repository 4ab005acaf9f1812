/*
 * Builds the settings entity to send for a user overlay action, using the current overlay state
 * only for the room type. Each supported action kind fills a different subset of the entity.
 * Termination-time updates pass a ready-made entity through unchanged.
 */
package com.cynotor.room.data.converter

import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.api.model.room.state.toTemperatureEntity
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.room.data.model.CoolingSetAction
import com.cynotor.room.data.model.OverlayAction
import com.cynotor.room.data.model.OverlayState
import com.cynotor.room.data.model.PowerSetAction
import com.cynotor.room.data.model.TemperatureSetAction
import com.cynotor.room.data.model.UpdateTerminationTimeAction

object OverlayActionToEntityConverter {
    /**
     * Temperature actions always set power ON, and power actions send a null temperature, so a
     * power change never carries a temperature with it. Cooling actions copy every AC field and
     * convert the temperature only when it is present. Any other OverlayAction subtype, such as
     * CancelOverlayAction, throws IllegalArgumentException.
     */
    fun toEntity(currentState: OverlayState, action: OverlayAction): GenericRoomSettingEntity = when (action) {
        is TemperatureSetAction -> GenericRoomSettingEntity(
            type = currentState.roomModel.type,
            power = PowerEnum.ON,
            temperature = action.temperature.toTemperatureEntity(),
        )

        is PowerSetAction -> GenericRoomSettingEntity(
            type = currentState.roomModel.type,
            power = action.power,
            temperature = null,
        )

        is CoolingSetAction -> GenericRoomSettingEntity(
            type = currentState.roomModel.type,
            power = action.power,
            temperature = action.temperature?.toTemperatureEntity(),
            mode = action.mode,
            fanSpeed = action.fanSpeed,
            fanLevel = action.fanLevel,
            horizontalSwing = action.horizontalSwing,
            verticalSwing = action.verticalSwing,
            swing = action.swing,
            light = action.light
        )

        is UpdateTerminationTimeAction -> action.settings
        else -> throw IllegalArgumentException("Unknown action type")
    }
}
