/*
 * Holds one mode's starting settings: a single value for each option that
 * AcCoolingCapabilityEntity lists, with temperature as a TemperatureEntity rather than a range.
 * Any field may be null.
 */
package com.cynotor.common.data.api.model.room.capabilities

import com.cynotor.common.data.api.model.room.state.TemperatureEntity
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

import java.io.Serializable

data class AcModeInitialStateEntity(
    val temperature: TemperatureEntity?,
    val fanSpeed: FanSpeedEnum?,
    val swing: PowerEnum?,
    val fanLevel: FanLevelEnum?,
    val verticalSwing: VerticalSwingEnum?,
    val horizontalSwing: HorizontalSwingEnum?,
    val light: PowerEnum?,
): Serializable {

    companion object {
        /**
         * Kotlin code never reads this, hence the suppression; Java serialization looks it up by
         * name to check that the saved and loading classes match.
         */
        @Suppress("unused")
        private const val serialVersionUID = 1L
    }
}
