/*
 * Serializable integer bounds with a fractional step between selectable values.
 */
package com.cynotor.common.data.model.room.capabilities

import java.io.Serializable

data class IntRangeModel(val min: Int, val max: Int, val step: Float) : Serializable
