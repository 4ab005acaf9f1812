package com.cynotor.home.domain.interactor

import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.state.NextScheduleChangeModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.home.data.factory.NextActionFactory
import com.cynotor.home.data.formatter.NextActionFormatter

/**
 * Keeps three dependencies; the text itself comes from the formatter.
 */
internal class NextActionTextInteractorImpl(
    private val nextActionFactory: NextActionFactory,
    private val nextActionFormatter: NextActionFormatter,
    private val homeRepository: SelectedHomeRepository,
) : NextActionTextInteractor {

    /**
     * A next change counts only when it sets something other than the current setting.
     */
    override fun hasNextAction(state: RoomStateModel<*>): Boolean =
        state.nextScheduleChange?.let { it.setting != state.setting } ?: false

    override fun format(nextAction: NextScheduleChangeModel<*>, temperatureUnit: TemperatureUnitEnum): String? =
        nextActionFormatter.format(nextAction, temperatureUnit)
}
