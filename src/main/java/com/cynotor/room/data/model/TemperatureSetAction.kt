package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.TemperatureModel

/**
 * Action that sets the temperature of the room.
 * By default it requires debouncing, and it sets the optimistic state.
 */
class TemperatureSetAction(
    val temperature: TemperatureModel,
    requiresDebouncing: Boolean = true,
) : OverlayAction(
    requiresDebouncing,
    hasEntity = true
)
