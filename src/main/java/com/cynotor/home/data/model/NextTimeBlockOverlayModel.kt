/*
 * Holds the start of the next schedule time block, which may be missing, and whether a
 * next-time-block overlay is active.
 */
package com.cynotor.home.data.model

import org.joda.time.DateTime

data class NextTimeBlockOverlayModel(
    val startDate: DateTime?,
    val isActive: Boolean,
)
