/*
 * Decides whether applying an overlay action to the current overlay state would change nothing.
 */
package com.cynotor.room.domain.usecase

import com.cynotor.room.data.model.OverlayAction
import com.cynotor.room.data.model.OverlayState

fun interface HasOverlayActionNoEffectUseCase {

    fun hasNoEffect(
        currentState: OverlayState,
        action: OverlayAction,
    ): Boolean
}
