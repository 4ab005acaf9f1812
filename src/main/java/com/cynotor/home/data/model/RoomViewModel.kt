/*
 * Wraps one room and its state for display, deriving colors, texts, flags and numbers for widgets.
 * Almost every property reads the private state, which is captured once from room.state when the
 * object is built, so each getter recomputes from that snapshot and a new room state needs a new
 * instance. Temperatures are converted with the temperatureUnit passed to the constructor; only
 * getTargetTemperatureCelsius uses Celsius. The flags build on each other: isOnline feeds
 * isOnlineAndOverrided, which in turn feeds isPowerOff, isTemporaryOverlay,
 * isTargetTemperatureVisible and getGradient.
 */
package com.cynotor.home.data.model

import androidx.lifecycle.ViewModel
import com.cynotor.android.rest.model.CallForHeatEnum
import com.cynotor.android.utils.ResourceFactory
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.mapper.ColorMapper
import com.cynotor.common.data.model.Gradient
import com.cynotor.common.data.model.room.capabilities.AirConditioningCapabilitiesModel
import com.cynotor.common.data.model.room.capabilities.HeatingCapabilitiesModel
import com.cynotor.common.data.model.room.capabilities.HotWaterCapabilitiesModel
import com.cynotor.common.data.model.room.capabilities.rangeForUnit
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.hasSettingValue
import com.cynotor.common.domain.model.room.state.hasStateValue
import com.cynotor.common.domain.model.room.state.datapoint.toTemperatureWithPrecision
import com.cynotor.common.domain.model.room.state.link.OnlineLinkModel
import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.common.domain.model.room.state.setting.countNumericLevels
import com.cynotor.common.domain.model.room.state.setting.toBoolean
import com.cynotor.common.domain.model.room.state.setting.toTemperatureFloat
import com.cynotor.common.util.formatHumidity
import com.cynotor.common.util.formatTemperatureText
import com.cynotor.common.util.getNextTimeBlockSeconds
import com.cynotor.home.domain.interactor.NextActionTextInteractor
import com.cynotor.home.ui.viewholders.components.SettingsDisplay
import com.cynotor.home.ui.viewholders.components.SettingsDisplayFactory
import com.cynotor.home.ui.viewholders.components.WidgetPowerDisplay
import com.cynotor.home.ui.viewholders.components.WidgetPowerDisplayFactory

import java.util.Date

import kotlin.math.roundToInt

import org.joda.time.DateTime

class RoomViewModel(
        private val nextActionTextInteractor: NextActionTextInteractor,
        val room: RoomModel<*>,
        private val temperatureUnit: TemperatureUnitEnum
) : ViewModel() {

    /**
     * The branches are checked in order, so being offline wins over everything else. Next come
     * power off, a Celsius target of exactly 0, or an online override, all of which give OFF. A
     * null target never equals 0f, so it does not trigger OFF. Example: an online heating room
     * with power on, a 21 °C target and no override falls through to the gradient of its setting.
     */
    fun getGradient(colorMapper: ColorMapper): Gradient {
        return when {
            !isOnline -> colorMapper.getFixedColorGradient(WidgetFixedColors.NO_REMOTE_ACCESS)
            !isSettingPowerOn || getTargetTemperatureCelsius() == 0f || isOnlineAndOverrided ->
                colorMapper.getFixedColorGradient(WidgetFixedColors.OFF)
            isHotWater && getTargetTemperature() == null ->
                colorMapper.getFixedColorGradient(WidgetFixedColors.HOTWATER_ON)
            else -> state?.setting?.let { colorMapper.getSettingGradient(it) }
                ?: colorMapper.getFixedColorGradient(WidgetFixedColors.OFF)
        }
    }

    /**
     * Passes the target and the getMaxTemperature value, both in the display unit, to the shared
     * formatter.
     */
    fun getTemperatureText(): String? = formatTemperatureText(getTargetTemperature(), getMaxTemperature())

    /**
     * Snapshot of room.state. When it is null, every flag derived from it is false and every value
     * is null or its default.
     */
    private val state: RoomStateModel<*>? = room.state

    val isOnline: Boolean
        get() = state?.link is OnlineLinkModel

    val isOffline: Boolean
        get() = !isOnline

    /**
     * A missing setting or a missing power value counts as off.
     */
    val isSettingPowerOn: Boolean
        get() = state?.setting?.power?.toBoolean() ?: false

    val isActivityPowerOn: Boolean
        get() = state?.activityDataPoints?.acPower?.power == PowerEnum.ON

    // Room Model
    val isAirConditioning: Boolean
        get() = room.type == RoomTypeEnum.AIR_CONDITIONING

    // Room Model
    val isHeating: Boolean
        get() = room.type == RoomTypeEnum.HEATING

    // Room Model
    val isHotWater: Boolean
        get() = room.type == RoomTypeEnum.HOT_WATER

    val isConnectedState: Boolean
        get() = state?.geoLocationOverride ?: false

    /**
     * Manual means hasSettingValue accepts the state. A room without state is never manual.
     */
    val isManual: Boolean
        get() = state?.let { hasSettingValue(it) } ?: false

    val isOnlineAndManualOrOverrided: Boolean
        get() = isOnline && (isManual || isOnlineAndOverrided)

    val hasPreparation: Boolean
        get() = state?.preparation != null

    val isActive: Boolean
        get() = getHeatingActivityPercentage() > 0

    /**
     * Elvis binds tighter than &&, so this reads as: heating or AC room, and online, and (setting
     * power off, else false), and not overridden. Example: an online AC room whose setting power
     * is OFF and which has no override gives true.
     */
    val isPowerOff: Boolean
        get() = (isHeating || isAirConditioning) && isOnline && setting?.power?.toBoolean()?.not() ?: false && isOnlineAndOverrided.not()

    /**
     * Only online heating rooms get an icon. A missing heating power reads as 0.0, which still
     * passes the >= 0 check, and the percentage is mapped through CallForHeatEnum to its icon
     * resource.
     */
    val callForHeatIcon: Optional<Int>
        get() = if (roomType == RoomTypeEnum.HEATING && isOnline && getHeatingActivityPercentage() >= 0) {
            ResourceFactory.getCallForHeatResource(
                CallForHeatEnum.getEnumForPower(getHeatingActivityPercentage().toFloat())
            ).iconRes.toOptional()
        } else {
            Optional(null)
        }

    /**
     * Rounds the humidity percentage to an Int. Any missing link in the chain passes null to
     * formatHumidity.
     */
    fun getHumidityText(): String? = state?.sensorDataPoints?.humidity?.percentage?.roundToInt().formatHumidity()

    /**
     * True for AC rooms when getMaxTemperature yields null, for example when there is no cooling
     * capability for the current mode.
     */
    val isAcMaxTemperature: Boolean
        get() = isAirConditioning && getMaxTemperature() == null

    val isHotWaterOnline: Boolean
        get() = isHotWater && isOnline

    val isHotWaterTargetTemperature: Boolean
        get() = isHotWater && getTargetTemperature() == null

    val isClimateControlAvailable: Boolean
        get() = isHeating || isAirConditioning

    val isTemperatureControllable: Boolean
        get() = isClimateControlAvailable

    val isHeatingOrAirConditioning: Boolean
        get() = isHeating || isAirConditioning

    /**
     * The target is shown only for online rooms that are not overridden or powered off, and not
     * for hot water or AC rooms lacking a target or a temperature step.
     */
    val isTargetTemperatureVisible: Boolean
        get() = isOnline && !isOnlineAndOverrided && !isPowerOff && !isHotWaterTargetTemperature && !isAcMaxTemperature

    fun getTargetTemperature(): Float? {
        return state?.setting?.temperature?.let { toTemperatureFloat(it, temperatureUnit) }
    }

    /**
     * Used by getGradient so that its zero-target check does not depend on the display unit.
     */
    fun getTargetTemperatureCelsius(): Float? {
        return state?.setting?.temperature?.let { toTemperatureFloat(it, TemperatureUnitEnum.CELSIUS) }
    }

    /**
     * Combines the online link with hasStateValue applied to room.state.
     */
    val isOnlineAndOverrided: Boolean
        get() = isOnline && isStateModelValid

    /**
     * A missing heating power counts as 0.0, which makes isActive false.
     */
    fun getHeatingActivityPercentage(): Double =
        state?.activityDataPoints?.heatingPower?.percentage ?: 0.0

    /**
     * The sources are tried in order: the open-window countdown first, then the seconds left on a
     * timer overlay, then the seconds until the next time block. Each one falls through to the
     * next when it is null.
     */
    fun getRemainingTime(): Int? {
        val termination = overlay?.terminationCondition
        return state?.openWindow?.remainingTimeInSeconds
            ?: (termination as? TimerOverlayTerminationConditionModel)?.remainingTimeInSeconds
            ?: getNextTimeBlockSeconds(state)
    }

    /**
     * The AC mode is null for non-AC settings and is still passed to getCoolingCapability. The
     * numeric fan levels of the matching capability are counted, and any missing step gives 0.
     */
    fun getFanLevel(): Int =
        (setting as? AirConditioningSettingModel)?.mode
            .let { mode ->
                (room.capabilities as? AirConditioningCapabilitiesModel)?.getCoolingCapability(mode)
            }?.let { capability ->
                capability.fanLevel?.let { fanLevel ->
                    fanLevel.countNumericLevels()
                }
            } ?: 0

    /**
     * Inside temperature converted to the display unit, with 1f returned when there is no sensor
     * reading.
     */
    fun getTemperatureValue(): Float =
        state?.sensorDataPoints?.insideTemperature
            ?.let { toTemperatureWithPrecision(it, temperatureUnit) }
            ?.let { temperature ->
                temperature.temperature.toFloat()
            } ?: 1f

    /**
     * Precision of the same converted reading, or null when there is no sensor reading.
     */
    fun getTemperatureRange(): Float? =
        state?.sensorDataPoints?.insideTemperature
            ?.let { toTemperatureWithPrecision(it, temperatureUnit) }
            ?.let { temperature ->
                temperature.precision.toFloat()
            }

    val roomType: RoomTypeEnum
        get() = room.type

    val roomName: String?
        get() = room.name

    val powerDisplay: WidgetPowerDisplay
        get() = WidgetPowerDisplayFactory.createPowerDisplay(roomType)

    val setting: RoomSettingModel?
        get() = state?.setting

    /**
     * Text appears only when the state has a nextScheduleChange and the interactor confirms a next
     * action. It is formatted in the display unit.
     */
    fun getNextActionText(): String? =
        state?.let {
            it.nextScheduleChange?.let { nextAction ->
                if (nextActionTextInteractor.hasNextAction(it)) {
                    nextActionTextInteractor.format(nextAction, temperatureUnit)
                } else {
                    null
                }
            }
        }

    /**
     * A null overlay or termination matches none of the three types, so it gives false. An online
     * override also hides the temporary status.
     */
    val isTemporaryOverlay: Boolean
        get() = overlay?.terminationCondition.let {
            it is TimerOverlayTerminationConditionModel
                    || it is ManualOverlayTerminationConditionModel
                    || it is NextTimeBlockOverlayTerminationConditionModel
        } && !isOnlineAndOverrided

    val isNextTimeBlockOverlay: Boolean
        get() = overlay?.terminationCondition is NextTimeBlockOverlayTerminationConditionModel

    val transitionName: String
        get() = "transition_${room.id}"

    val settingsDisplay: SettingsDisplay
        get() = SettingsDisplayFactory.createSettingsDisplay(roomType)

    val overlay: OverlayModel<*>?
        get() = state?.overlay

    /**
     * Pairs the next block start with the next-time-block flag so the UI gets both together.
     */
    val nextTimeBlockOverlay: NextTimeBlockOverlayModel
        get() = NextTimeBlockOverlayModel(nextTimeBlockStart, isNextTimeBlockOverlay)

    /**
     * Converts the block start into a Joda DateTime, keeping null when the start is missing.
     */
    val nextTimeBlockStart: DateTime?
        get() = state?.nextTimeBlockModel?.start?.let { DateTime(it) }

    fun getOpenWindowDate(): Date? = state?.openWindow?.expiry

    /**
     * Uses the same three termination types as isTemporaryOverlay but ignores the override, and an
     * open window that has an expiry date also counts.
     */
    val isOverriddenOrOpenWindow: Boolean
        get() = overlay?.terminationCondition.let {
            it is TimerOverlayTerminationConditionModel
                    || it is ManualOverlayTerminationConditionModel
                    || it is NextTimeBlockOverlayTerminationConditionModel
        } || getOpenWindowDate() != null

    /**
     * Get the maximum temperature for room based on its capabilities and the current temperature unit.
     *
     * @return temperature value to be displayed (in current temperature unit)
     */
    fun getMaxTemperature(): Float? =
        when (val capabilities = room.capabilities) {
            is HeatingCapabilitiesModel -> {
                // Heating rooms return the step of their temperature range for the display unit.
                capabilities.temperatures.rangeForUnit(temperatureUnit).step
            }
            is AirConditioningCapabilitiesModel -> {
                // The cooling capability is picked by the current AC mode. A missing mode
                // capability or missing temperatures give null.
                val acMode = (setting as? AirConditioningSettingModel)?.mode
                capabilities.getCoolingCapability(acMode)?.temperatures
                    ?.let {
                            it ->
                        it.rangeForUnit(
                            temperatureUnit
                        )
                    }?.step
            }
            is HotWaterCapabilitiesModel -> {
                // Hot water temperatures are optional, so a room without them returns null.
                capabilities.temperatures
                    ?.let {
                            it ->
                        it.rangeForUnit(
                            temperatureUnit
                        )
                    }?.step
            }
            // A room without capabilities has no step to return.
            null -> {
                null
            }
        }

    /**
     * Reads room.state directly rather than the snapshot; both refer to the state that existed
     * when the object was built.
     */
    val isStateModelValid: Boolean
        get() = room.state?.let { hasStateValue(it) } ?: false
}
