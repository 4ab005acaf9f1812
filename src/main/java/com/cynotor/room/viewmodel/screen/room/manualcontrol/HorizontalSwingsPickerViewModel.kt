/*
 * Turns a room's supported horizontal swing settings into one visibility flag per option of a
 * horizontal-swing picker. Each of the eight flags is set once at construction by testing whether
 * the list contains that setting; the list is not kept, so the flags do not follow later changes
 * to it.
 */
package com.cynotor.room.viewmodel.screen.room.manualcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.util.withInitialValue

/**
 * Entries may be null; a null matches no option, and an empty list makes all eight flags start
 * false.
 */
class HorizontalSwingsPickerViewModel(horizontalSwingsCapabilities: List<HorizontalSwingEnum?>) :
    ViewModel() {
    val showOnOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.ON))
    val showOffOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.OFF))
    val showLeftOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.LEFT))
    val showMidLeftOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.MID_LEFT))
    val showMidOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.MID))
    val showMidRightOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.MID_RIGHT))
    val showRightOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.RIGHT))
    val showAutoOption =
        MutableLiveData<Boolean>().withInitialValue(horizontalSwingsCapabilities.contains(HorizontalSwingEnum.AUTO))
}
