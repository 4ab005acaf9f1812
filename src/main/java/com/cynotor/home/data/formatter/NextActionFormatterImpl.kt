/*
 * Builds the label for a next scheduled change from string resources. It reads the device clock
 * setting and the selected home each time it formats, so it has no cached state.
 */
package com.cynotor.home.data.formatter

import android.content.Context
import android.text.format.DateFormat
import com.cynotor.R
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.NextScheduleChangeModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.toTemperatureValue
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.util.formatTemperatureText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class NextActionFormatterImpl(
    private val context: Context,
    private val selectedHomeRepository: SelectedHomeRepository
) : NextActionFormatter {

    /**
     * The start follows the device 12/24-hour setting in the selected home's time zone; the
     * setting is "off" when powered off, else its temperature in the given unit.
     */
    override fun format(nextAction: NextScheduleChangeModel<*>, temperatureUnit: TemperatureUnitEnum): String {
        // A new formatter is made per call; with a 12-hour clock, 14:05 becomes "02:05 PM" in an
        // English locale.
        val dateFormat = SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a", Locale.getDefault())
        // With no selected home, the formatter keeps the device's default time zone.
        selectedHomeRepository.selectedHome?.let { dateFormat.timeZone = TimeZone.getTimeZone(it.dateTimeZone) }
        val setting = nextAction.setting
        val settingText = if (setting.power == PowerEnum.OFF) {
            context.getString(R.string.components_acSettingDisplay_offLabel)
        } else {
            // A missing temperature, or a null formatter result, leaves the setting text empty;
            // otherwise a degree sign is appended, as in "21°".
            formatTemperatureText(setting.temperature?.toTemperatureValue(temperatureUnit), null)?.let { "$it°" } ?: ""
        }
        // The label resource takes the formatted start time first and the setting text second.
        return context.getString(R.string.components_nextAction_label, dateFormat.format(nextAction.start), settingText)
    }
}
