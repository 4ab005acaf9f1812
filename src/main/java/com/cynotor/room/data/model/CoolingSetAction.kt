/*
 * Carries a full air-conditioner setting as an overlay action. Only power is required, and every
 * other setting may be null, meaning it is not given.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

/**
 * The flags are fixed, so every instance requires debouncing, has an entity and is sent.
 * PowerSetAction differs: there the caller can turn debouncing off.
 */
class CoolingSetAction(
    val power: PowerEnum,
    val mode: AcModeEnum?,
    val temperature: TemperatureModel?,
    val fanSpeed: FanSpeedEnum?,
    val swing: PowerEnum?,
    val fanLevel: FanLevelEnum?,
    val verticalSwing: VerticalSwingEnum?,
    val horizontalSwing: HorizontalSwingEnum?,
    val light: PowerEnum?,
) : OverlayAction(requiresDebouncing = true, hasEntity = true, sendAction = true)
