/*
 * Defines the single asynchronous step that decides how a room's overlay should terminate,
 * emitting the chosen condition once through an RxJava Single.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity
import com.cynotor.room.data.model.OverlayState
import io.reactivex.Single

interface OverlayTerminationConditionController {

    fun resolveTerminationCondition(overlayState: OverlayState): Single<OverlayTerminationConditionEntity>
}
