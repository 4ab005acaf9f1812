/*
 * Maps an IntRangeEntity to its model and tests whether a value lies in the range.
 */
@file:JvmName("IntRangeModelKt")

package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.capabilities.IntRangeEntity

fun IntRangeEntity.toIntRangeModel(): IntRangeModel {
    return IntRangeModel(
        min = min,
        max = max,
        step = step
    )
}

/**
 * Both bounds are inclusive, so with min 16 and max 30, 30 passes and 31 fails; step plays no
 * part.
 */
fun IntRangeModel.containsValue(value: Int): Boolean {
    return min <= value && max >= value
}
