/*
 * Hot water capabilities, where temperatures may be absent, unlike in the heating model.
 */
package com.cynotor.common.data.model.room.capabilities

data class HotWaterCapabilitiesModel(val canSetTemperature: Boolean, val temperatures: TemperatureRangeModel?) : RoomCapabilitiesModel()
