/*
 * Holds when the next schedule change starts and the setting it will apply.
 */
package com.cynotor.common.domain.model.room.state

import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.util.Date

data class NextScheduleChangeModel<out T : RoomSettingModel>(
    val start: Date,
    val setting: T
)
