/*
 * Holds only the start time of the next time block.
 */
package com.cynotor.common.domain.model.room.state

import java.util.Date

data class NextTimeBlockModel (
    val start: Date
)
