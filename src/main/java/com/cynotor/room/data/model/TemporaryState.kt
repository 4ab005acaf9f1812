package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.RoomModel

/**
 * Applicator state that may carry a temporary room model.
 */
class TemporaryState(
    private val temporaryModel: RoomModel<*>? = null
) : OverlayApplicatorState()
