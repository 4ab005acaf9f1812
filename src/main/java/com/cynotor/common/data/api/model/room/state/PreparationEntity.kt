/*
 * Describes a preparation phase, with its mode, end time and raw setting, and converts it to the
 * domain model.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.model.TadoModeEnum
import com.cynotor.common.domain.model.room.state.PreparationModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.io.Serializable
import java.util.Date

data class PreparationEntity(
    val tadoMode: TadoModeEnum,
    val end: Date,
    val setting: GenericRoomSettingEntity
) : Serializable

/**
 * Mode and end copy across as they are, and only the setting goes through the caller's mapper,
 * which fixes the type T.
 */
fun <T : RoomSettingModel> PreparationEntity.toPreparationModel(settingMapper: (GenericRoomSettingEntity) -> T) =
    PreparationModel(
        tadoMode = tadoMode,
        end = end,
        setting = settingMapper(setting)
    )
