package com.cynotor.common.data.api.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.state.toTemperatureModel
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.HeatingSettingModel
import com.cynotor.common.domain.model.room.state.setting.HotWaterSettingModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

/**
 * With no else branch, adding a new RoomTypeEnum value stops this from compiling until it is
 * mapped here.
 */
internal fun GenericRoomSettingEntity.toRoomSettingModel(): RoomSettingModel = when (roomType) {
    // A null temperature stays null in every branch.
    RoomTypeEnum.HEATING -> HeatingSettingModel(
        roomType = this.roomType,
        enabled = this.enabled,
        temperature = this.temperature?.toTemperatureModel()
    )
    RoomTypeEnum.HOT_WATER -> HotWaterSettingModel(
        roomType = this.roomType,
        enabled = this.enabled,
        temperature = this.temperature?.toTemperatureModel(),
    )
    // Only air conditioning carries fan, swing, humidity, sleep and turbo; the other types drop
    // these fields.
    RoomTypeEnum.AIR_CONDITIONING -> AirConditioningSettingModel(
        roomType = this.roomType,
        enabled = this.enabled,
        temperature = this.temperature?.toTemperatureModel(),
        fanLevel = this.fanLevel,
        verticalSwing = this.verticalSwing,
        horizontalSwing = this.horizontalSwing,
        swing = this.swing,
        humidity = this.humidity,
        sleep = this.sleep,
        turbo = this.turbo,
    )
}
