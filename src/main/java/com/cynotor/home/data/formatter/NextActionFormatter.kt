package com.cynotor.home.data.formatter

import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.NextScheduleChangeModel

/**
 * Writes a next scheduled change as its start time and setting.
 */
internal interface NextActionFormatter {
    fun format(nextAction: NextScheduleChangeModel<*>, temperatureUnit: TemperatureUnitEnum): String
}
