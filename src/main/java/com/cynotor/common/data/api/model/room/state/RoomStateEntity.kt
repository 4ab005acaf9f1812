/*
 * Holds a room's full state as received, with most parts nullable, and builds a ZoneState for one
 * zone from it. Id, mode, the geolocation flag and the setting are always assigned, and each is
 * converted by its own entity's mapper.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.android.rest.model.ZoneState
import com.cynotor.common.data.api.model.room.state.datapoint.ActivityDataPointsEntity
import com.cynotor.common.data.api.model.room.state.datapoint.SensorDataPointsEntity
import com.cynotor.common.data.api.model.room.state.link.LinkEntity
import com.cynotor.common.data.api.model.room.state.openwidow.OpenWindowEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.model.TadoModeEnum
import java.io.Serializable
import java.util.Date

data class RoomStateEntity(
    val tadoMode: TadoModeEnum,
    val preparation: PreparationEntity?,
    val geolocationOverride: Boolean,
    val overlay: OverlayEntity?,
    val openWindow: OpenWindowEntity?,
    val openWindowDetected: Boolean?,
    val setting: GenericRoomSettingEntity,
    val link: LinkEntity?,
    val geolocationOverrideDisableTime: Date?,
    val sensorDataPoints: SensorDataPointsEntity?,
    val activityDataPoints: ActivityDataPointsEntity?,
    val nextScheduleChange: NextScheduleChangeEntity?,
    val nextTimeBlock: NextTimeBlockEntity?
) : Serializable {

    // Optional parts are only set on the zone state when present.
    fun toZoneState(zoneId: Int) = ZoneState().apply {
        // The entity carries no id of its own, so the caller supplies it.
        id = zoneId
        // Inside apply, a bare name resolves to the ZoneState's own property, so the entity's
        // value has to be reached through this@RoomStateEntity.
        tadoMode = this@RoomStateEntity.tadoMode
        geolocationOverride = this@RoomStateEntity.geolocationOverride
        setting = this@RoomStateEntity.setting.toZoneSetting()
        // Skipping null keeps whatever ZoneState() holds by default rather than writing null over
        // it.
        this@RoomStateEntity.overlay?.let { overlay = it.toZoneOverlay() }
        this@RoomStateEntity.link?.let { link = it.toLink() }
        this@RoomStateEntity.openWindow?.let { openWindow = it.toOpenWindow() }
        this@RoomStateEntity.sensorDataPoints?.let { sensorDataPoints = it.toSensorDataPoints() }
        this@RoomStateEntity.activityDataPoints?.let { activityDataPoints = it.toActivityDataPoints() }
    }
}
