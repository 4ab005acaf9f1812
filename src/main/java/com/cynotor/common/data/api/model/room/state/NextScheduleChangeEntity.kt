/*
 * Carries when the next schedule change starts and its raw room setting, and turns it into the
 * domain model.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.domain.model.room.state.NextScheduleChangeModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.io.Serializable
import java.util.Date

data class NextScheduleChangeEntity(
    val start: Date,
    val setting: GenericRoomSettingEntity
) : Serializable

/**
 * The caller's mapper picks the concrete setting type T, while start is passed through unchanged.
 */
fun <T : RoomSettingModel> NextScheduleChangeEntity.toNextScheduleChangeModel(settingMapper: (GenericRoomSettingEntity) -> T) =
    NextScheduleChangeModel(
        start = start,
        setting = settingMapper(setting)
    )
