package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.data.api.model.room.state.datapoint.toActivityDataPointsModel
import com.cynotor.common.data.api.model.room.state.datapoint.toSensorDataPointsModel
import com.cynotor.common.data.api.model.room.state.openwidow.toOpenWindowModel
import com.cynotor.common.data.api.model.room.state.overlay.toOverlayModel
import com.cynotor.common.data.api.model.room.state.setting.toRoomSettingModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.link.toLinkModel

/**
 * Optional sections stay null when absent, but roomSetting is always mapped and must be present.
 */
internal fun RoomStateEntity.toRoomStateModel() = RoomStateModel(
    tadoMode = tadoMode,
    preparation = preparation?.toPreparationModel(GenericRoomSettingEntity::toPreparationRoomSetting),
    isPowered = isPowered,
    overlay = overlay?.toOverlayModel(GenericRoomSettingEntity::toOverlayRoomSetting),
    openWindow = openWindow?.toOpenWindowModel(),
    isConnected = isConnected,
    setting = roomSetting.toRoomSettingModel(),
    link = link?.toLinkModel(),
    overlayType = date,
    activityDataPoints = activityDataPoints?.toActivityDataPointsModel(),
    sensorDataPoints = sensorDataPoints?.toSensorDataPointsModel(),
    nextScheduleChange = nextScheduleChange?.toNextScheduleChangeModel(GenericRoomSettingEntity::toNextScheduleRoomSetting),
    nextTimeBlock = nextTimeBlock?.toNextTimeBlockModel(),
)

/**
 * These three wrappers all run the same conversion, so preparation, overlay and next schedule
 * settings map exactly like the room's own setting.
 */
private fun GenericRoomSettingEntity.toPreparationRoomSetting() = this.toRoomSettingModel();
private fun GenericRoomSettingEntity.toOverlayRoomSetting() = this.toRoomSettingModel();
private fun GenericRoomSettingEntity.toNextScheduleRoomSetting() = this.toRoomSettingModel();
