package com.cynotor.common.data.mapper

import com.cynotor.common.data.model.Gradient
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.home.data.model.WidgetFixedColors

/**
 * Maps a room setting, or a fixed widget state, to its background gradient; implemented by
 * ColorMapperImpl.
 */
interface ColorMapper {

    fun getSettingGradient(setting: RoomSettingModel): Gradient

    fun getFixedColorGradient(fixedColors: WidgetFixedColors): Gradient
}
