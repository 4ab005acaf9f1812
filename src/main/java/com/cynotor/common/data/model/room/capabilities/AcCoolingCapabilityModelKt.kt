/*
 * Converts an API cooling capability entity into its model. All fields are copied unchanged except
 * two: the temperature range is mapped to its own model, and fan speeds are sorted by their order
 * value so that the first entry is the lowest order.
 */
package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.capabilities.AcCoolingCapabilityEntity
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum

fun AcCoolingCapabilityEntity.toAcCoolingCapabilityModel(): AcCoolingCapabilityModel = AcCoolingCapabilityModel(
    temperatures = temperatures?.toTemperatureRangeModel(),
    fanSpeeds = fanSpeeds?.sortedBy(FanSpeedEnum::order),
    swings = swings,
    fanLevel = fanLevel,
    verticalSwing = verticalSwing,
    horizontalSwing = horizontalSwing,
    light = light
)
