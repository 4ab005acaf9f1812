package com.cynotor.home.ui.viewholders.components

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import iq.a_2

object SettingsDisplayFactory: a_2 {
    /**
     * Each branch resolves the concrete display class through getKoin() and casts it to
     * SettingsDisplay. The exhaustive when forces a branch for every RoomTypeEnum value.
     */
    fun createSettingsDisplay(type: RoomTypeEnum): SettingsDisplay {
        return when (type) {
            RoomTypeEnum.HEATING -> getKoin().j().f().g(
                HeatingSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
            RoomTypeEnum.HOT_WATER -> getKoin().j().f().g(
                HotWaterSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
            RoomTypeEnum.AIR_CONDITIONING -> getKoin().j().f().g(
                CoolingSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
        }
    }
}
