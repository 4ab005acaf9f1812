/*
 * Describes one room: its type, overall temperature range, whether temperature can be set,
 * starting states, and one capability field per mode, each null when absent.
 */
package com.cynotor.common.data.api.model.room.capabilities

import com.cynotor.common.data.api.model.room.RoomTypeEnum

import java.io.Serializable

data class RoomCapabilitiesEntity(
    val type: RoomTypeEnum,
    val temperatures: TemperatureRangeEntity?,
    val canSetTemperature: Boolean?,
    val initialStates: AcInitialStatesEntity?,
    val COOL: AcCoolingCapabilityEntity?,
    val HEAT: AcCoolingCapabilityEntity?,
    val DRY: AcCoolingCapabilityEntity?,
    val FAN: AcCoolingCapabilityEntity?,
    val AUTO: AcCoolingCapabilityEntity?,
) : Serializable
