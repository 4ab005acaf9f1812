/*
 * Wraps the start time of the next time block and maps it one-to-one onto the domain model.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.domain.model.room.state.NextTimeBlockModel
import java.io.Serializable
import java.util.Date

data class NextTimeBlockEntity(
    val start: Date
) : Serializable

fun NextTimeBlockEntity.toNextTimeBlockModel() = NextTimeBlockModel(start = start)
