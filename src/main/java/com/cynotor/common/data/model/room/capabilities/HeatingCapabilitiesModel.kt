/*
 * Capabilities of a heating room: its allowed temperature ranges.
 */
package com.cynotor.common.data.model.room.capabilities

data class HeatingCapabilitiesModel(val temperatures: TemperatureRangeModel) : RoomCapabilitiesModel()
