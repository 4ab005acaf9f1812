/*
 * Turns each timer slider position into the matching termination condition, leaving every
 * expiry-related field null.
 */
package com.cynotor.room.data.converter

import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.room.data.model.TimerSliderPosition

class TimerSliderPositionToTerminationConditionConverterImpl :
    TimerSliderPositionToTerminationConditionConverter {
    /**
     * The when has no else, so it must cover every TimerSliderPosition subtype, and a new subtype
     * will not compile until it gets a branch. Only the regular timer carries a value: a position
     * of 1800 seconds gives durationInSeconds 1800.
     */
    override fun convert(timerSliderPosition: TimerSliderPosition): OverlayTerminationConditionModel = when (timerSliderPosition) {
        is TimerSliderPosition.RegularTimerPosition -> TimerOverlayTerminationConditionModel(
            projectedExpiry = null,
            remainingTimeInSeconds = null,
            durationInSeconds = timerSliderPosition.seconds,
            expiry = null,
        )

        is TimerSliderPosition.InfinityPosition -> ManualOverlayTerminationConditionModel(
            projectedExpiry = null
        )

        is TimerSliderPosition.NextTimeBlockPosition -> NextTimeBlockOverlayTerminationConditionModel(
            projectedExpiry = null
        )
    }
}
