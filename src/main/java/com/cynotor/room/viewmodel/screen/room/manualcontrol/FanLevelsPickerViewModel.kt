/*
 * Turns a room's supported fan levels into one visibility flag per option of a fan-level picker.
 * Each of the seven flags is set once at construction by a membership test on the list, which is
 * not kept afterwards.
 */
package com.cynotor.room.viewmodel.screen.room.manualcontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.util.withInitialValue

/**
 * Null entries match no option, duplicates change nothing, and an empty list makes every flag
 * start false.
 */
class FanLevelsPickerViewModel(fanLevelCapabilities: List<FanLevelEnum?>) : ViewModel() {
    val showAutoOption =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.AUTO))
    val showLevel5Option =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.LEVEL5))
    val showLevel4Option =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.LEVEL4))
    val showLevel3Option =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.LEVEL3))
    val showLevel2Option =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.LEVEL2))
    val showLevel1Option =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.LEVEL1))
    val showSilentOption =
        MutableLiveData<Boolean>().withInitialValue(fanLevelCapabilities.contains(FanLevelEnum.SILENT))

}
