/*
 * Request that applies an overlay entity together with a room model that cannot be null.
 * shouldPersist is carried alongside them.
 */
package com.cynotor.room.data.model

import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.domain.model.room.RoomModel

class OverlayNewStateRequest(
    val newOverlayEntity: OverlayEntity,
    newModel: RoomModel<*>,
    val shouldPersist: Boolean
) : NewStateRequest(newModel)
