/*
 * Holds a hot water room setting with only the shared type, power and optional temperature.
 */
package com.cynotor.common.domain.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum

data class HotWaterSettingModel(
    override val type: RoomTypeEnum,
    override val power: PowerEnum,
    override val temperature: TemperatureModel?,
) : RoomSettingModel()
