/*
 * Turns a room's supported vertical swing settings into one visibility flag per option of a
 * vertical-swing picker. Each of the eight flags is set once at construction by testing whether
 * the list contains that setting; the list is not kept, so the flags do not follow later changes
 * to it.
 */
package com.cynotor.room.viewmodel.screen.room.manualcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.util.withInitialValue

/**
 * Unlike the horizontal picker, this list holds no nulls. An empty list makes every flag start
 * false, and a setting listed twice shows the same as once.
 */
class VerticalSwingsPickerViewModel(verticalSwingsCapabilities: List<VerticalSwingEnum>) :
    ViewModel() {
    val showOnOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.ON))
    val showOffOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.OFF))
    val showUpOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.UP))
    val showMidUpOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.MID_UP))
    val showMidOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.MID))
    val showMidDownOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.MID_DOWN))
    val showDownOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.DOWN))
    val showAutoOption =
        MutableLiveData<Boolean>().withInitialValue(verticalSwingsCapabilities.contains(VerticalSwingEnum.AUTO))
}
