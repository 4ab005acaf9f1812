package com.cynotor.common.data.mapper

import com.cynotor.common.data.model.Gradient
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

/**
 * Maps a room setting to its background gradient; implemented by ColorMapperImpl.
 */
interface ColorMapper {

    fun getSettingGradient(setting: RoomSettingModel): Gradient
}
