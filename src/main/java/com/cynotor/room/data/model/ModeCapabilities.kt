/*
 * Describes what one mode supports: an optional default temperature and temperature range. For
 * each of fan speed, swing, fan level, vertical swing, horizontal swing and light, it gives a
 * default value and the list of supported values, and any of these may be null.
 */
package com.cynotor.room.data.model

import com.cynotor.common.data.model.room.capabilities.TemperatureRangeModel
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

import java.io.Serializable

/**
 * Only defaultTemperature has no default value, so every caller must pass it, even if it is null.
 * Serializing an instance with java.io fails at runtime if a non-null temperature or range value
 * is not itself Serializable.
 */
data class ModeCapabilities(
    val defaultTemperature: TemperatureModel?,
    val temperatureRange: TemperatureRangeModel? = null,
    val defaultFanSpeed: FanSpeedEnum? = null,
    val supportedFanSpeeds: List<FanSpeedEnum>? = null,
    val defaultSwing: PowerEnum? = null,
    val supportedSwings: List<PowerEnum>? = null,
    val defaultFanLevel: FanLevelEnum? = null,
    val supportedFanLevels: List<FanLevelEnum>? = null,
    val defaultVerticalSwing: VerticalSwingEnum? = null,
    val supportedVerticalSwings: List<VerticalSwingEnum>? = null,
    val defaultHorizontalSwing: HorizontalSwingEnum? = null,
    val supportedHorizontalSwings: List<HorizontalSwingEnum>? = null,
    val defaultLight: PowerEnum? = null,
    val supportedLights: List<PowerEnum>? = null,
) : Serializable
