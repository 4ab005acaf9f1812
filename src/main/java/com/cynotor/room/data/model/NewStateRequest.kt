/*
 * Base for requests to apply a new room state. The new model may be null.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.RoomModel

sealed class NewStateRequest(
    val newModel: RoomModel<*>?,
)
