/*
 * Gathers the full state of a room: its mode and current setting, plus an optional preparation,
 * overlay, open-window data, link, sensor and activity readings, and the next schedule change and
 * time block.
 */
package com.cynotor.common.domain.model.room.state

import com.cynotor.common.data.model.TadoModeEnum
import com.cynotor.common.domain.model.room.state.datapoint.ActivityDataPointsModel
import com.cynotor.common.domain.model.room.state.datapoint.SensorDataPointsModel
import com.cynotor.common.domain.model.room.state.link.LinkModel
import com.cynotor.common.domain.model.room.state.openwindow.OpenWindowModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.util.Date

/**
 * The one type parameter T ties setting, preparation, overlay and nextScheduleChange to the same
 * setting subtype. Because T is declared out, a model built for a subtype can be passed where a
 * RoomStateModel of RoomSettingModel is expected. openWindowDetected is a nullable Boolean, so
 * null is a third case apart from false.
 */
data class RoomStateModel<out T : RoomSettingModel>(
    val tadoMode: TadoModeEnum,
    val preparation: PreparationModel<T>?,
    val geoLocationOverride: Boolean,
    val overlay: OverlayModel<T>?,
    val openWindow: OpenWindowModel?,
    val openWindowDetected: Boolean?,
    val setting: T,
    val link: LinkModel?,
    val geolocationOverrideDisableTime: Date?,
    val activityDataPoints: ActivityDataPointsModel?,
    val sensorDataPoints: SensorDataPointsModel?,
    val nextScheduleChange: NextScheduleChangeModel<T>?,
    val nextTimeBlockModel: NextTimeBlockModel?
)
