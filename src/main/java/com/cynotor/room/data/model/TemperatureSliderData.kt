/*
 * Serializable pair of a slider's initial state and its capabilities for each RoomMode.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.RoomMode

import java.io.Serializable

data class TemperatureSliderData(
    val initialState: TemperatureSliderState,
    val capabilities: Map<RoomMode, ModeCapabilities>,
) : Serializable
