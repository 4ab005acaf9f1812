/*
 * Integer bounds paired with a Float step, which allows fractional increments.
 */
package com.cynotor.common.data.api.model.room.capabilities

import java.io.Serializable

data class IntRangeEntity(
    val min: Int,
    val max: Int,
    val step: Float
) : Serializable
