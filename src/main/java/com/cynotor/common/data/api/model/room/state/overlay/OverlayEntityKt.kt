/*
 * Converts overlays between API entities and domain models in both directions. toOverlayModel
 * hands the raw setting to a mapper the caller supplies and builds the termination condition from
 * the entity's type. The two when expressions pair each OverlayTypeEnum value with one model
 * class. Both whens are expressions without an else branch, so a new type or model class needs a
 * branch in each one before the code compiles.
 */
package com.cynotor.common.data.api.model.room.state.overlay

import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TadoModeOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

/**
 * The setting is mapped by the given function, so each caller picks the setting model it needs.
 */
fun <T : RoomSettingModel> OverlayEntity.toOverlayModel(settingMapper: (GenericRoomSettingEntity) -> T) = OverlayModel(
    setting = settingMapper(setting),
    terminationCondition = getTermination().toTerminationConditionModel()
)

/**
 * Gives the same result as toOverlayModel and only forwards the mapper.
 */
fun <T : RoomSettingModel> OverlayEntity.mapOverlay(settingMapper: (GenericRoomSettingEntity) -> T) =
    toOverlayModel(settingMapper)

/**
 * Only a timer keeps its expiry, duration and remaining time; the others end with an event and
 * keep only the projected expiry.
 */
fun OverlayTerminationConditionEntity.toTerminationConditionModel(): OverlayTerminationConditionModel =
    when (getTypeSkillBasedApp()) {
        // A manual overlay maps with projectedExpiry alone, and mapping it back sets the other
        // fields to null.
        OverlayTypeEnum.MANUAL -> ManualOverlayTerminationConditionModel(projectedExpiry)
        // Duration is copied as is: durationInSeconds 900 in the entity stays 900 in the model.
        OverlayTypeEnum.TIMER -> TimerOverlayTerminationConditionModel(
            projectedExpiry = projectedExpiry,
            expiry = getExpiry(),
            durationInSeconds = durationInSeconds,
            remainingTimeInSeconds = getRemainingTimeInSeconds()
        )
        // Next-time-block overlays keep only projectedExpiry, as manual overlays do.
        OverlayTypeEnum.NEXT_TIME_BLOCK -> NextTimeBlockOverlayTerminationConditionModel(projectedExpiry)
        // Presence-mode overlays also keep only projectedExpiry, and the reverse mapping tags them
        // TADO_MODE.
        OverlayTypeEnum.TADO_MODE -> TadoModeOverlayTerminationConditionModel(projectedExpiry)
    }

/**
 * The reverse of toTerminationConditionModel: only a timer carries expiry, duration and remaining
 * time.
 */
fun OverlayTerminationConditionModel.toTerminationConditionEntity(): OverlayTerminationConditionEntity =
    when (this) {
        is ManualOverlayTerminationConditionModel ->
            OverlayTerminationConditionEntity(projectedExpiry, null, OverlayTypeEnum.MANUAL, null, null)
        is TimerOverlayTerminationConditionModel ->
            OverlayTerminationConditionEntity(projectedExpiry, expiry, OverlayTypeEnum.TIMER, durationInSeconds, remainingTimeInSeconds)
        is NextTimeBlockOverlayTerminationConditionModel ->
            OverlayTerminationConditionEntity(projectedExpiry, null, OverlayTypeEnum.NEXT_TIME_BLOCK, null, null)
        is TadoModeOverlayTerminationConditionModel ->
            OverlayTerminationConditionEntity(projectedExpiry, null, OverlayTypeEnum.TADO_MODE, null, null)
    }
