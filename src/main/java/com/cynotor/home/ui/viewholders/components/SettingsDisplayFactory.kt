/*
 * Resolves the SettingsDisplay implementation for a room type from Koin by class, with no
 * qualifier or parameters, and casts it to SettingsDisplay. Each implementation must have a Koin
 * definition, otherwise the lookup throws. Whether calls share an instance depends on that
 * definition.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import org.koin.core.component.KoinComponent

object SettingsDisplayFactory: KoinComponent {
    fun createSettingsDisplay(type: RoomTypeEnum): SettingsDisplay {
        return when (type) {
            RoomTypeEnum.HEATING -> getKoin().get<Any>(
                HeatingSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
            RoomTypeEnum.HOT_WATER -> getKoin().get<Any>(
                HotWaterSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
            RoomTypeEnum.AIR_CONDITIONING -> getKoin().get<Any>(
                CoolingSettingsDisplay::class,
                null,
                null
            ) as SettingsDisplay
        }
    }
}
