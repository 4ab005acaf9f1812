/*
 * Holds an air-conditioning room's per-mode capabilities and initial states, and turns them into a
 * complete AirConditioningSettingModel. Each setting has a pair of methods that reach the mode's
 * capability through getCoolingCapability. The get-default method prefers the initial state stored
 * for that mode and otherwise falls back to the first listed capability value. The is-supported
 * method checks whether a value is in that list. createSettingModel combines each pair, keeping a
 * last-known value only where it is supported, and createSettingModelForLastKnown first chooses
 * the mode itself.
 */
package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.capabilities.AcInitialStatesEntity
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.room.data.model.ACRoomSettingForMode

/**
 * The five mode capabilities are private and reached only through getCoolingCapability, so a mode
 * with a null capability counts as unsupported everywhere.
 */
data class AirConditioningCapabilitiesModel(
    private val initialStates: AcInitialStatesEntity?,
    private val cool: AcCoolingCapabilityModel?,
    private val heat: AcCoolingCapabilityModel?,
    private val dry: AcCoolingCapabilityModel?,
    private val fan: AcCoolingCapabilityModel?,
    private val auto: AcCoolingCapabilityModel?
) : RoomCapabilitiesModel() {

    // Without an initial mode, the first mode that has capabilities is used, in this preference order
    val defaultMode: AcModeEnum
        get() = initialStates?.mode
            ?: when {
                // An initial mode from initialStates is returned as is, even when that mode has no
                // capability. If all five capabilities are null, the getter throws.
                cool != null -> AcModeEnum.COOL
                dry != null -> AcModeEnum.DRY
                fan != null -> AcModeEnum.FAN
                auto != null -> AcModeEnum.AUTO
                heat != null -> AcModeEnum.HEAT
                else -> throw IllegalArgumentException("at least one mode should be set")
            }

    /**
     * Uses the temperature stored in initialStates for the mode, copied field by field. Otherwise
     * it takes the lower bound of each scale's range, e.g. a celsius min of 16 and a fahrenheit
     * min of 61 give TemperatureModel(16f, 61f). It returns null when neither source exists.
     */
    fun getDefaultTemperature(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.temperature?.let {
            TemperatureModel(
                celsius = it.celsius,
                fahrenheit = it.fahrenheit
            )
        } ?: getCoolingCapability(mode)?.temperatures?.let { TemperatureModel(it.celsius.min.toFloat(), it.fahrenheit.min.toFloat()) }

    fun isTemperatureSupported(
        mode: AcModeEnum,
        temperature: TemperatureModel
    ): Boolean {
        // A temperature missing either scale is never supported.
        val celsius = temperature.celsius ?: return false
        val fahrenheit = temperature.fahrenheit ?: return false
        // Both scales must pass the check. toInt truncates each value first, so 22.9 °C is tested
        // as 22.
        return getCoolingCapability(mode)?.temperatures?.celsius?.containsValue(celsius.toInt()) == true &&
            getCoolingCapability(mode)?.temperatures?.fahrenheit?.containsValue(fahrenheit.toInt()) == true
    }

    /**
     * Each getDefault method follows this pattern: the mode's initial state first, then the first
     * capability entry. A missing mode or list yields null, while an empty list makes first()
     * throw NoSuchElementException.
     */
    fun getDefaultFanSpeed(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.fanSpeed ?: getCoolingCapability(mode)?.fanSpeeds?.first()

    /**
     * Each is-supported method returns false when the mode or its list is absent, because a null
     * result fails the comparison with true.
     */
    fun isFanSpeedSupported(
        mode: AcModeEnum,
        fanSpeed: FanSpeedEnum
    ) = getCoolingCapability(mode)?.fanSpeeds?.contains(fanSpeed) == true

    fun getDefaultSwing(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.swing ?: getCoolingCapability(mode)?.swings?.first()

    fun isSwingSupported(
        mode: AcModeEnum,
        swing: PowerEnum
    ) = getCoolingCapability(mode)?.swings?.contains(swing) == true

    fun getDefaultFanLevel(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.fanLevel ?: getCoolingCapability(mode)?.fanLevel?.first()

    fun isFanLevelSupported(
        mode: AcModeEnum,
        fanLevel: FanLevelEnum
    ) = getCoolingCapability(mode)?.fanLevel?.contains(fanLevel) == true

    fun getDefaultVerticalSwing(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.verticalSwing
            ?: getCoolingCapability(mode)?.verticalSwing?.first()

    fun isVerticalSwingSupported(
        mode: AcModeEnum,
        verticalSwing: VerticalSwingEnum
    ) = getCoolingCapability(mode)?.verticalSwing?.contains(verticalSwing) == true

    fun getDefaultHorizontalSwing(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.horizontalSwing
            ?: getCoolingCapability(mode)?.horizontalSwing?.first()

    fun isHorizontalSwingSupported(
        mode: AcModeEnum,
        horizontalSwing: HorizontalSwingEnum
    ) = getCoolingCapability(mode)?.horizontalSwing?.contains(horizontalSwing) == true

    fun getDefaultLight(mode: AcModeEnum) =
        initialStates?.modes?.get(mode)?.light ?: getCoolingCapability(mode)?.light?.first()

    fun isLightSupported(
        mode: AcModeEnum,
        light: PowerEnum
    ) = getCoolingCapability(mode)?.light?.contains(light) == true

    /**
     * A null or unmapped mode gives false, which lets this method act as the takeIf predicate in
     * createSettingModelForLastKnown.
     */
    fun isModeSupported(mode: AcModeEnum?) = getCoolingCapability(mode) != null

    /**
     * Power is always ON. Each last-known value is kept only if it is supported in the target
     * mode; otherwise it is replaced by that mode's default. For example, a saved fan speed that
     * is missing from heat's list falls back to heat's default when mode is HEAT. Fields can still
     * end up null where no default exists.
     */
    fun createSettingModel(mode: AcModeEnum, lastKnownSettings: ACRoomSettingForMode?) = AirConditioningSettingModel(
        RoomTypeEnum.AIR_CONDITIONING,
        PowerEnum.ON,
        lastKnownSettings?.temperature?.takeIf {
            isTemperatureSupported(
                mode = mode,
                temperature = it
            )
        } ?: getDefaultTemperature(mode),
        mode,
        lastKnownSettings?.swing?.takeIf {
            isSwingSupported(
                mode = mode,
                swing = it
            )
        } ?: getDefaultSwing(mode),
        lastKnownSettings?.fanSpeed?.takeIf {
            isFanSpeedSupported(
                mode = mode,
                fanSpeed = it
            )
        } ?: getDefaultFanSpeed(mode),
        lastKnownSettings?.fanLevel?.takeIf {
            isFanLevelSupported(
                mode = mode,
                fanLevel = it
            )
        } ?: getDefaultFanLevel(mode),
        lastKnownSettings?.verticalSwing?.takeIf {
            isVerticalSwingSupported(
                mode = mode,
                verticalSwing = it
            )
        } ?: getDefaultVerticalSwing(mode),
        lastKnownSettings?.horizontalSwing?.takeIf {
            isHorizontalSwingSupported(
                mode = mode,
                horizontalSwing = it
            )
        } ?: getDefaultHorizontalSwing(mode),
        lastKnownSettings?.light?.takeIf { isLightSupported(mode = mode, light = it) }
            ?: getDefaultLight(mode)
    )

    /**
     * Reuses the saved mode only if this room supports it and otherwise uses defaultMode, which
     * throws IllegalArgumentException when no mode capability is set.
     */
    fun createSettingModelForLastKnown(lastKnownSettings: ACRoomSettingForMode?) = createSettingModel(
        mode = lastKnownSettings?.mode?.takeIf(::isModeSupported) ?: defaultMode,
        lastKnownSettings = lastKnownSettings
    )

    /**
     * A null mode short-circuits to null, and any AcModeEnum value other than these five also maps
     * to null.
     */
    fun getCoolingCapability(mode: AcModeEnum?) = mode?.let {
        when (mode) {
            AcModeEnum.COOL -> cool
            AcModeEnum.HEAT -> heat
            AcModeEnum.AUTO -> auto
            AcModeEnum.FAN -> fan
            AcModeEnum.DRY -> dry
            else -> null
        }
    }
}
