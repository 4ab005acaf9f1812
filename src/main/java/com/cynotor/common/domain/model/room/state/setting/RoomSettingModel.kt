/*
 * Sealed base of the three room settings, each with a type, power and optional temperature.
 */
package com.cynotor.common.domain.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum

sealed class RoomSettingModel {
    abstract val type: RoomTypeEnum
    abstract val power: PowerEnum
    abstract val temperature: TemperatureModel?
}
