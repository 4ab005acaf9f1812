/*
 * Describes a preparation: its mode, when it ends, and the setting it applies.
 */
package com.cynotor.common.domain.model.room.state

import com.cynotor.common.data.model.TadoModeEnum
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.util.Date

data class PreparationModel<out T : RoomSettingModel>(
    val tadoMode: TadoModeEnum,
    val end: Date,
    val setting: T
)
