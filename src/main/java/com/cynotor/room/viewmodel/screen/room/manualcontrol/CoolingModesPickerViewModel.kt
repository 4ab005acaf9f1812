/*
 * Turns the modes a room's temperature slider supports into one visibility flag per option of a
 * cooling-mode picker. Each flag is set once at construction from whether the capability map has
 * that mode as a key; the map is not kept, so later changes to it do not reach the flags.
 */
package com.cynotor.room.viewmodel.screen.room.manualcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.RoomMode
import com.cynotor.common.util.withInitialValue

class CoolingModesPickerViewModel(temperatureSliderCapabilities: Map<RoomMode, *>) : ViewModel() {
    /**
     * Only keys are tested; the map's values play no part in what is shown.
     */
    val showCoolingModeOption =
        MutableLiveData<Boolean>().withInitialValue(temperatureSliderCapabilities.keys.contains(AcModeEnum.COOL))
    val showHeatingModeOption =
        MutableLiveData<Boolean>().withInitialValue(temperatureSliderCapabilities.keys.contains(AcModeEnum.HEAT))
    val showFanModeOption =
        MutableLiveData<Boolean>().withInitialValue(temperatureSliderCapabilities.keys.contains(AcModeEnum.FAN))
    val showDryModeOption =
        MutableLiveData<Boolean>().withInitialValue(temperatureSliderCapabilities.keys.contains(AcModeEnum.DRY))
    val showAutoModeOption =
        MutableLiveData<Boolean>().withInitialValue(temperatureSliderCapabilities.keys.contains(AcModeEnum.AUTO))
}
