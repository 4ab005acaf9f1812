/*
 * Declares the operations for applying, reapplying, cancelling and clearing a room overlay and for
 * choosing how it terminates.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity
import com.cynotor.room.data.model.OverlayAction

interface BasicOverlayActions {

    fun applyOverlay(action: OverlayAction)

    fun reapplyOverlay()

    fun setTerminationCondition(terminationCondition: OverlayTerminationConditionEntity)

    fun cancelOverlay()

    fun clearOverlay()
}
