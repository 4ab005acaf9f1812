package com.cynotor.room.data.model

import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel

/**
 * Action that updates the termination condition of the overlay for the given settings.
 */
class UpdateTerminationTimeAction(
    val settings: GenericRoomSettingEntity,
    val terminationCondition: OverlayTerminationConditionModel,
    sendAction: Boolean
) : OverlayAction(
    hasEntity = true,
    sendAction = sendAction
)
