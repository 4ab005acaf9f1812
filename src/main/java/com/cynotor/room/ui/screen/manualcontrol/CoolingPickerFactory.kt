/*
 * Maps each CoolPickerTypeEnum value to a new picker through that subclass's newInstance. The when
 * has no else branch, so adding an enum value fails compilation until a case is added here.
 */
package com.cynotor.room.ui.screen.manualcontrol

import com.cynotor.room.data.model.CoolPickerTypeEnum

object CoolingPickerFactory {
    fun createPicker(type: CoolPickerTypeEnum): CoolingPickerFragment {
        return when (type) {
            CoolPickerTypeEnum.MODE -> CoolingModesPickerFragment.newInstance()
            CoolPickerTypeEnum.FAN_LEVELS -> FanLevelsPickerFragment.newInstance()
            CoolPickerTypeEnum.VERTICAL_SWING -> VerticalSwingsPickerFragment.newInstance()
            CoolPickerTypeEnum.HORIZONTAL_SWING -> HorizontalSwingsPickerFragment.newInstance()
        }
    }
}
