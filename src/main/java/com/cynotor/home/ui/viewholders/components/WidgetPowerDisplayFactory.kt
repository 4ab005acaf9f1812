/*
 * Picks the power-text implementation for a room type, constructing a new instance on each call
 * rather than resolving one from Koin.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.common.data.api.model.room.RoomTypeEnum

object WidgetPowerDisplayFactory {
    fun createPowerDisplay(type: RoomTypeEnum): WidgetPowerDisplay {
        return when (type) {
            RoomTypeEnum.HEATING -> HeatingPowerDisplay()
            RoomTypeEnum.HOT_WATER -> HotWaterPowerDisplay()
            RoomTypeEnum.AIR_CONDITIONING -> CoolingPowerDisplay()
        }
    }
}
