/*
 * Builds the status label for a heating room through the injected StringRepository.
 * getHeatingStatus checks offline first, then window override, then power off, which is reported
 * as frost protection. Only after those checks does it delegate to getHeatingText.
 * getSettingDisplay always passes false for the widget flag, so it yields the labels without a
 * temperature.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.R
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.home.data.model.RoomViewModel

class HeatingSettingsDisplay(
    private val stringRepository: StringRepository
) : SettingsDisplay {

    override fun getSettingDisplay(room: RoomViewModel): CharSequence {
        return getHeatingStatus(room, false)
    }

    private fun getHeatingStatus(room: RoomViewModel, isWidgetDisplay: Boolean) = when {
        !room.isOnline -> stringRepository.formatString(R.string.components_noRemoteAccessDisplay_offlineLabel)
        room.isOnlineAndOverrided -> stringRepository.formatString(R.string.components_openWindowDisplay_openWindowDetectedLabel)
        room.isPowerOff -> stringRepository.formatString(R.string.components_heatingSettingDisplay_frostProtectionLabel)
        else -> getHeatingText(room, isWidgetDisplay)
    }

    /**
     * isActive picks the heating label over the generic setting label. The widget variants append
     * room.getTemperatureText(), giving heating-to versus setting-with temperature.
     */
    fun getHeatingText(room: RoomViewModel, isWidgetDisplay: Boolean): CharSequence = when {
        isWidgetDisplay -> when {
            room.isActive ->
                stringRepository.formatString(R.string.components_heatingSettingDisplay_heatingToTemperatureLabel, room.getTemperatureText())
            else ->
                stringRepository.formatString(R.string.components_heatingSettingDisplay_settingWithTemperatureLabel, room.getTemperatureText())
        }
        else -> when {
            room.isActive ->
                stringRepository.formatString(R.string.components_heatingSettingDisplay_heatingLabel)
            else ->
                stringRepository.formatString(R.string.components_heatingSettingDisplay_settingLabel)
        }
    }
}
