package com.cynotor.room.viewmodel.screen.room.cooling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.DefaultLifecycleObserver

import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.getFanLevelIcon
import com.cynotor.common.domain.model.room.state.setting.getMaxLevelIcon
import com.cynotor.common.domain.model.room.state.setting.parseLevelNumber
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.getHorizontalSwingIcon
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingLabel
import com.cynotor.common.domain.model.room.state.setting.getVerticalSwingIcon
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.home.data.model.RoomViewModel
import com.cynotor.home.ui.viewholders.components.CoolingWidgetIconDisplay

/**
 * Exposes the cooling widget state of one room; the icon and label fields are derived from the
 * enum fields and follow their changes.
 */
class CoolingViewModel : ViewModel(), DefaultLifecycleObserver {

    companion object {

        /**
         * These mappers are static for Java callers and return null for a null enum, so the
         * derived fields turn null when the controls are cleared.
         */
        @JvmStatic
        fun mapHorizontalSwingToIcon(hse: HorizontalSwingEnum?): Int? = hse?.run {
            getHorizontalSwingIcon()
        }

        @JvmStatic
        fun mapHorizontalSwingToLabel(hse: HorizontalSwingEnum?): Int? = hse?.run {
           getHorizontalSwingLabel()
        }

        @JvmStatic
        fun mapVerticalSwingToIcon(vse: VerticalSwingEnum?): Int? = vse?.run {
            getVerticalSwingIcon()
        }

        @JvmStatic
        fun mapVerticalSwingToLabel(vse: VerticalSwingEnum?): Int? = vse?.run {
           getVerticalSwingLabel()
        }

        @JvmStatic
        fun mapFanLevelToIcon(fle: FanLevelEnum?): Int? = fle?.getFanLevelIcon()

        @JvmStatic
        fun mapFanLevelToSecondaryIconLevel(fle: FanLevelEnum?): Int? = fle?.run {
            parseLevelNumber()
        }

        /**
         * A null max level counts as 0; a null fan level yields null whatever the max level.
         */
        @JvmStatic
        fun mapFanLevelToSecondaryIcon(fle: FanLevelEnum?, integer: Int?): Int? = fle?.let {
            fle.getMaxLevelIcon(integer ?: 0)
        }
    }

    /**
     * LiveData holding the fan speed
     */
    val fanSpeed = MutableLiveData<Any?>(null)

    /**
     * LiveData holding the [FanLevelEnum]
     */
    val fanLevel = MutableLiveData<FanLevelEnum?>(null)

    /**
     * LiveData holding the value for Maximum Fan Level
     */
    private var maxFanLevel = MutableLiveData<Int?>(0)

    /**
     * LiveData corresponding drawable icon of [FanLevelEnum] to be displayed as the main icon
     */
    val fanLevelMainIconRes = fanLevel.map(::mapFanLevelToIcon)

    /**
     * LiveData corresponding drawable icon of [FanLevelEnum] to be displayed as the secondary icon
     */
    val fanLevelSecondaryIconRes =
        CombinedLiveData(fanLevel, maxFanLevel, ::mapFanLevelToSecondaryIcon)

    /**
     * LiveData corresponding drawable icon of [FanLevelEnum] level to be displayed as the secondary icon
     */
    val fanLevelSecondaryIconLevel = fanLevel.map(::mapFanLevelToSecondaryIconLevel)

    /**
     * LiveData holding the drawable resource of the cooling mode
     */
    val coolingModeIconRes = MutableLiveData<Int?>(0)

    /**
     * LiveData holding the Swing Mode
     */
    val swingMode = MutableLiveData<Any?>(null)

    /**
     * LiveData holding the [VerticalSwingEnum]
     */
    val verticalSwingMode = MutableLiveData<VerticalSwingEnum?>(null)

    /**
     * LiveData corresponding drawable resource of [VerticalSwingEnum]
     */
    val verticalSwingIconRes = verticalSwingMode.map(::mapVerticalSwingToIcon)

    /**
     * LiveData corresponding String resource of [VerticalSwingEnum]
     */
    val verticalSwingLabelRes = verticalSwingMode.map(::mapVerticalSwingToLabel)

    /**
     * LiveData holding the [HorizontalSwingEnum]
     */
    val horizontalSwingMode = MutableLiveData<HorizontalSwingEnum?>(null)

    /**
     * LiveData corresponding drawable resource of [HorizontalSwingEnum]
     */
    val horizontalSwingIconRes = horizontalSwingMode.map(::mapHorizontalSwingToIcon)

    /**
     * LiveData corresponding String resource of [HorizontalSwingEnum]
     */
    val horizontalSwingLabelRes = horizontalSwingMode.map(::mapHorizontalSwingToLabel)


    /**
     * Fills the cooling controls from [newModel]; clears them unless the room is an
     * air conditioning room that is powered on and online
     */
    fun applyRoomModel(newModel: RoomViewModel) {
        // The cast below throws if the setting is not an AirConditioningSettingModel; it is
        // reached only when all three checks pass.
        if (newModel.isAirConditioning && newModel.isSettingPowerOn && newModel.isOnline) {
            (newModel.setting as AirConditioningSettingModel).apply {
                // The maximum comes from the room model, not from the setting.
                maxFanLevel.postValue(newModel.getFanLevel())
                coolingModeIconRes.postValue(
                    CoolingWidgetIconDisplay().getIconResource(mode)
                )
                // Inside apply, unqualified fanSpeed and fanLevel resolve to the setting's
                // properties, so this view model's own fields need the label.
                this@CoolingViewModel.fanSpeed.postValue(fanSpeed)
                swingMode.postValue(swing)
                this@CoolingViewModel.fanLevel.postValue(fanLevel)
                verticalSwingMode.postValue(verticalSwing)
                horizontalSwingMode.postValue(horizontalSwing)
            }
        } else {
            // Cleared values mirror the initial ones: 0 for the mode icon, null for the rest.
            coolingModeIconRes.postValue(0)
            fanSpeed.postValue(null)
            swingMode.postValue(null)
            fanLevel.postValue(null)
            verticalSwingMode.postValue(null)
            horizontalSwingMode.postValue(null)
        }
    }
}
