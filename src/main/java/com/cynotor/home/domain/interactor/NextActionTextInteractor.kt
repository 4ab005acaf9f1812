/*
 * Contract for deciding whether a room state has an upcoming scheduled change, and for turning
 * such a change into text in a given temperature unit.
 */
package com.cynotor.home.domain.interactor

import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.NextScheduleChangeModel
import com.cynotor.common.domain.model.room.state.RoomStateModel

/**
 * The room's next scheduled change as text.
 */
interface NextActionTextInteractor {
    fun hasNextAction(state: RoomStateModel<*>): Boolean

    fun format(nextAction: NextScheduleChangeModel<*>, temperatureUnit: TemperatureUnitEnum): String?
}
