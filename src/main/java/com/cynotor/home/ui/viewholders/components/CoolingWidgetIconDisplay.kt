/*
 * Maps an air-conditioning mode to its drawable resource. A null mode returns 0, which Android
 * treats as no resource, and every enum constant must have its own branch.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum

class CoolingWidgetIconDisplay : WidgetIconDisplay {
    fun getIconResource(acMode: AcModeEnum?) = when (acMode) {
        AcModeEnum.COOL -> R.drawable.ic_room_sacc_mode_cool
        AcModeEnum.HEAT -> R.drawable.ic_room_sacc_mode_heat
        AcModeEnum.DRY -> R.drawable.ic_room_sacc_mode_dry
        AcModeEnum.FAN -> R.drawable.ic_room_sacc_mode_fan
        AcModeEnum.AUTO -> R.drawable.ic_room_sacc_mode_auto
        null -> 0
    }
}
