/*
 * Room state time helpers: secondsUntil returns the rounded seconds from now until a DateTime, and
 * getNextTimeBlockSeconds uses the overlay's projected expiry, falling back to the next time
 * block's start.
 */
package com.cynotor.common.util

import com.cynotor.common.domain.model.room.state.RoomStateModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import org.joda.time.DateTime
import org.joda.time.Interval
import kotlin.math.roundToInt

fun DateTime.secondsUntil(): Int {
    // Times already past give 0.
    if (isBeforeNow) return 0
    val now = DateTime()
    val durationSeconds = Interval(now, this).toDurationMillis().toDouble() / MILLIS_PER_SECOND
    return durationSeconds.roundToInt()
}

fun Float.isWholeNumber() = this - toInt() == 0f

/**
 * Null when state, overlay or condition is null or another condition type; 0 when neither date
 * exists.
 */
fun getNextTimeBlockSeconds(state: RoomStateModel<*>?) = state?.overlay?.terminationCondition?.let {
    when (it) {
        is NextTimeBlockOverlayTerminationConditionModel -> it.projectedExpiry?.let { date -> DateTime(date).secondsUntil() }
            ?: state.nextTimeBlockModel?.start?.let { date -> DateTime(date).secondsUntil() } ?: 0
        else -> null
    }
}

const val MILLIS_PER_SECOND = 1000
