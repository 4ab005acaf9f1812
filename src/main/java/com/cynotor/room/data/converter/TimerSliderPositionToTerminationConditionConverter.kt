/*
 * Defines the mapping from a timer slider position to the overlay termination condition it stands
 * for.
 */
package com.cynotor.room.data.converter

import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.room.data.model.TimerSliderPosition

interface TimerSliderPositionToTerminationConditionConverter {
    fun convert(timerSliderPosition: TimerSliderPosition): OverlayTerminationConditionModel
}
