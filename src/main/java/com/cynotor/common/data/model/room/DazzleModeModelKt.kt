/*
 * Copies the enabled and supported flags of a dazzle mode API entity into the model, one to one.
 */
package com.cynotor.common.data.model.room

import com.cynotor.common.data.api.model.room.DazzleModeEntity

fun DazzleModeEntity.toDazzleModeModel(): DazzleModeModel =
    DazzleModeModel(
        enabled = enabled,
        supported = supported
    )
