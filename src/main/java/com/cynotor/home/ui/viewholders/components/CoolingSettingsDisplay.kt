/*
 * Builds the status, mode and swing labels for an air-conditioning room, and resolves every label
 * through the injected StringRepository. Each public entry point checks room state in a fixed
 * order and stops at the first match: offline first, then window override, power off, a target
 * temperature, and finally the current mode. A widget flag picks between a short list label and a
 * richer widget label that carries the mode or setpoint temperature. getSettingDisplay always
 * passes false for that flag.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.home.data.model.RoomViewModel

class CoolingSettingsDisplay(
    private val stringRepository: StringRepository
) : SettingsDisplay {

    override fun getSettingDisplay(room: RoomViewModel): CharSequence {
        return getStatusText(room, false)
    }

    override fun getModeDisplay(room: RoomViewModel): CharSequence = when {
        // Any of these states hides the mode. For example, an online room with a target
        // temperature shows nothing here, because getStatusText reports it instead.
        !room.isOnline || room.isOnlineAndOverrided || room.isPowerOff || room.getTargetTemperature() != null -> ""
        else -> {
            // This cast is unchecked, unlike the one in getSetting, so reaching this branch
            // requires room.setting to be an AirConditioningSettingModel.
            val mode = (room.setting as AirConditioningSettingModel).mode
            mode?.let { getModeName(it) } ?: ""
        }
    }

    /**
     * The label comes from the setting's power value. A non-air-conditioning setting or a null
     * power gives an empty string.
     */
    override fun getSwingDisplay(room: RoomViewModel): CharSequence = when (((room.setting as? AirConditioningSettingModel)?.power)) {
        PowerEnum.ON -> stringRepository.formatString(R.string.components_swingDisplay_onLabel)
        PowerEnum.OFF -> stringRepository.formatString(R.string.components_swingDisplay_offLabel)
        else -> ""
    }

    /**
     * Order matters here: the first matching branch wins, so a room that is both offline and
     * powered off gets the offline label.
     */
    fun getStatusText(room: RoomViewModel, isWidgetDisplay: Boolean): CharSequence = when {
        !room.isOnline -> stringRepository.formatString(R.string.components_noRemoteAccessDisplay_offlineLabel)
        room.isOnlineAndOverrided -> stringRepository.formatString(R.string.components_openWindowDisplay_openWindowDetectedLabel)
        room.isPowerOff -> getOffLabel(isWidgetDisplay)
        room.getTargetTemperature() != null -> getAcStatus(room, getSetting(room)?.mode, isWidgetDisplay)
        else -> getSetting(room)?.mode?.let { mode -> getModeWidgetLabel(mode, isWidgetDisplay) } ?: ""
    }
    private fun getSetting(room: RoomViewModel) = room.setting as? AirConditioningSettingModel

    fun getModeName(mode: AcModeEnum): CharSequence =
        stringRepository.formatString(mode.getModeLabelResource())

    /**
     * When isActivityPowerOn is not true, the generic setting label is used, and it carries the
     * temperature text only in the widget case.
     */
    fun getAcStatus(room: RoomViewModel, mode: AcModeEnum?, isWidgetDisplay: Boolean): CharSequence = when (isWidgetDisplay) {
        true -> when (room.isActivityPowerOn) {
            true -> getSetpointModeLabel(formattedSetpointTemperature = room.getTemperatureText(), mode)
            else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingWithTemperatureLabel, room.getTemperatureText())
        }
        else -> when (room.isActivityPowerOn) {
            true -> getModeLabel(mode)
            else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingLabel)
        }
    }

    /**
     * DRY, FAN, AUTO and null all fall back to the generic setting label.
     */
    fun getModeLabel(mode: AcModeEnum?): CharSequence = when (mode) {
        AcModeEnum.COOL -> stringRepository.formatString(R.string.components_acSettingDisplay_coolingLabel)
        AcModeEnum.HEAT -> stringRepository.formatString(R.string.components_acSettingDisplay_heatingLabel)
        else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingLabel)
    }

    fun getSetpointModeLabel(formattedSetpointTemperature: String?, mode: AcModeEnum?): CharSequence = when (mode) {
        AcModeEnum.COOL -> stringRepository.formatString(R.string.components_acSettingDisplay_coolingToLabel, formattedSetpointTemperature)
        AcModeEnum.HEAT -> stringRepository.formatString(R.string.components_acSettingDisplay_heatingToLabel, formattedSetpointTemperature)
        else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingWithTemperatureLabel, formattedSetpointTemperature)
    }

    /**
     * Non-widget callers get the generic setting label instead of the mode name.
     */
    fun getModeWidgetLabel(mode: AcModeEnum, isWidgetDisplay: Boolean): CharSequence = when (isWidgetDisplay) {
        true -> stringRepository.formatString(R.string.components_acSettingDisplay_modeLabel, getModeName(mode))
        else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingLabel)
    }

    fun getOffLabel(isWidgetDisplay: Boolean): CharSequence = when (isWidgetDisplay) {
        true -> stringRepository.formatString(R.string.components_acSettingDisplay_offLabel)
        else -> stringRepository.formatString(R.string.components_acSettingDisplay_settingLabel)
    }
}
