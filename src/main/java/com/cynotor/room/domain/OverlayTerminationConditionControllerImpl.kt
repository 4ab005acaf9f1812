/*
 * Decides which termination condition a room overlay should use. A running timer overlay continues
 * with its recomputed remaining time. An overlay with no condition, or with the mode-type
 * condition, falls back to the condition stored in RoomSettingsRepository. Any other overlay
 * converts its own condition. A stored condition is replaced when it is absent, unreadable, or
 * NEXT_TIME_BLOCK without a next time block: the replacement is NEXT_TIME_BLOCK when the room has
 * one, otherwise a one-hour timer.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayTypeEnum
import com.cynotor.common.data.api.model.room.state.overlay.toTerminationConditionEntity
import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.overlay.TadoModeOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.util.nowMillis
import com.cynotor.room.data.model.OverlayState
import com.cynotor.room.data.model.RoomOverlayTerminationConditionEntity
import com.cynotor.room.data.repository.RoomSettingsRepository
import io.reactivex.Single

class OverlayTerminationConditionControllerImpl(
        private val roomSettingsRepository: RoomSettingsRepository
) : OverlayTerminationConditionController {

    companion object {
        /**
         * The default is used as both duration and remaining time of the fallback timer. The
         * minimum is the floor applied in getRemainingSeconds.
         */
        const val DEFAULT_OVERLAY_DURATION_IN_SECONDS = 3600 // 1hr
        const val MIN_OVERLAY_DURATION_IN_SECONDS = 60 // 1min
    }

    override fun resolveTerminationCondition(overlayState: OverlayState): Single<OverlayTerminationConditionEntity> {

        val overlayTermination = overlayState.roomModel.state?.overlay?.terminationCondition

        return when {
            // no overlay or a tado mode overlay: use the stored termination condition
            overlayTermination == null || overlayTermination is TadoModeOverlayTerminationConditionModel ->
                fetchTerminationCondition(overlayState)
            // Both duration and remaining time are set to what is left, so the applied timer
            // continues from the current remaining time rather than restarting its original
            // length.
            overlayTermination is TimerOverlayTerminationConditionModel -> {
                Single.just(OverlayTerminationConditionEntity(
                        typeSkillBasedApp = OverlayTypeEnum.TIMER,
                        durationInSeconds = getRemainingSeconds(overlayState),
                        remainingTimeInSeconds = getRemainingSeconds(overlayState)
                ))
            }
            else -> Single.just(overlayTermination.toTerminationConditionEntity())
        }
    }

    fun getRemainingSeconds(overlayState: OverlayState): Int {
        // Example: polled 90 s ago with 300 s remaining gives 210. With 100 s remaining it gives
        // 10, raised to 60. A null remaining time counts as 0 and so also yields 60. Elapsed time
        // is truncated to whole seconds.
        val durationSinceOverlayStatePolled = ((nowMillis() - overlayState.timestamp) / 1000).toInt()

        return ((overlayState.remainingTimeInSeconds ?: 0) - durationSinceOverlayStatePolled)
                .coerceAtLeast(MIN_OVERLAY_DURATION_IN_SECONDS)
    }

    fun fetchTerminationCondition(overlayState: OverlayState): Single<OverlayTerminationConditionEntity> {
        /**
         * If no valid termination condition is stored for this room,
         * use new overlay type based on this criteria:
         * 1.Set to NEXT_TIME_BLOCK if schedule is active
         * 2.Else set to Timer with default timer duration.
         */
        return roomSettingsRepository.getRoomOverlayTerminationCondition(overlayState.roomModel.id)
                .onErrorReturn {
                    // A repository failure is treated as nothing stored, so the fallback below
                    // still emits a condition instead of an error.
                    RoomOverlayTerminationConditionEntity(
                            roomId = overlayState.roomModel.id,
                            overlayTerminationCondition = null
                    )
                }
                .map {
                    val roomStateModel = overlayState.roomModel.state
                    var terminationCondition = it.overlayTerminationCondition

                    when {
                        // A stored condition is kept only when it is non-null and passes
                        // isStoredConditionValid; otherwise it is replaced.
                        terminationCondition == null || !isStoredConditionValid(
                                terminationCondition, roomStateModel
                        ) -> {
                            terminationCondition = when {
                                // The choice depends only on whether the room currently has a next
                                // time block.
                                hasActiveSchedule(roomStateModel) -> OverlayTerminationConditionEntity(
                                        typeSkillBasedApp = OverlayTypeEnum.NEXT_TIME_BLOCK
                                )
                                else -> OverlayTerminationConditionEntity(
                                        typeSkillBasedApp = OverlayTypeEnum.TIMER,
                                        durationInSeconds = DEFAULT_OVERLAY_DURATION_IN_SECONDS,
                                        remainingTimeInSeconds = DEFAULT_OVERLAY_DURATION_IN_SECONDS
                                )
                            }
                        }
                    }

                    terminationCondition
                }
    }

    /**
     * A null room state counts as having no active schedule.
     */
    fun hasActiveSchedule(roomStateModel: RoomStateModel<*>?): Boolean =
            roomStateModel?.nextTimeBlockModel != null

    /**
     * If NEXT_TIME_BLOCK is stored but there is no schedule active on this room, ignore the stored value.
     */
    fun isStoredConditionValid(
            storedOverlayTerminationCondition: OverlayTerminationConditionEntity,
            roomStateModel: RoomStateModel<*>?
    ) =
            storedOverlayTerminationCondition.getTypeSkillBasedApp() != OverlayTypeEnum.NEXT_TIME_BLOCK || hasActiveSchedule(
                    roomStateModel
            )
}
