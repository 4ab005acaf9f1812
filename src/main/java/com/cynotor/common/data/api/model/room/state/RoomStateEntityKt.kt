/*
 * Converts a room state entity into the domain RoomStateModel by passing each nested entity to its
 * own converter and copying plain fields unchanged. A nested part that is absent stays null. The
 * setting field is the only nested part converted without a null check. Preparation, overlay and
 * next schedule change each receive a function reference that turns a generic room setting into a
 * RoomSettingModel.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.data.api.model.room.state.datapoint.toActivityDataPointsModel
import com.cynotor.common.data.api.model.room.state.datapoint.toSensorDataPointsModel
import com.cynotor.common.data.api.model.room.state.openwidow.toOpenWindowModel
import com.cynotor.common.data.api.model.room.state.overlay.toOverlayModel
import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.api.model.room.state.setting.toRoomSettingModel
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.link.toLinkModel

/**
 * Some field names differ between entity and model: geolocationOverride feeds geoLocationOverride,
 * and nextTimeBlock feeds nextTimeBlockModel.
 */
internal fun RoomStateEntity.toRoomStateModel() = RoomStateModel(
    tadoMode = tadoMode,
    preparation = preparation?.toPreparationModel(GenericRoomSettingEntity::toPreparationRoomSetting),
    geoLocationOverride = geolocationOverride,
    overlay = overlay?.toOverlayModel(GenericRoomSettingEntity::toOverlayRoomSetting),
    openWindow = openWindow?.toOpenWindowModel(),
    openWindowDetected = openWindowDetected,
    setting = setting.toRoomSettingModel(),
    link = link?.toLinkModel(),
    geolocationOverrideDisableTime = geolocationOverrideDisableTime,
    activityDataPoints = activityDataPoints?.toActivityDataPointsModel(),
    sensorDataPoints = sensorDataPoints?.toSensorDataPointsModel(),
    nextScheduleChange = nextScheduleChange?.toNextScheduleChangeModel(GenericRoomSettingEntity::toNextScheduleRoomSetting),
    nextTimeBlockModel = nextTimeBlock?.toNextTimeBlockModel(),
)

/**
 * All three helpers give the same result as toRoomSettingModel, and each one is passed as a
 * reference by exactly one call above.
 */
private fun GenericRoomSettingEntity.toPreparationRoomSetting() = this.toRoomSettingModel();
private fun GenericRoomSettingEntity.toOverlayRoomSetting() = this.toRoomSettingModel();
private fun GenericRoomSettingEntity.toNextScheduleRoomSetting() = this.toRoomSettingModel();
