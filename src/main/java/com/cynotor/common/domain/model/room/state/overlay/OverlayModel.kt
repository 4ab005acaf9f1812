/*
 * Pairs a room setting with its termination condition; the covariant T lets an overlay of any
 * setting subtype pass as OverlayModel<RoomSettingModel>.
 */
package com.cynotor.common.domain.model.room.state.overlay

import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

data class OverlayModel<out T : RoomSettingModel>(
    val setting: T,
    val terminationCondition: OverlayTerminationConditionModel
)
