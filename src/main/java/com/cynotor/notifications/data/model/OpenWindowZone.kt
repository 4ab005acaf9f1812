/*
 * One open window zone: a numeric id and its room type.
 */
package com.cynotor.notifications.data.model

import com.cynotor.common.data.api.model.room.RoomTypeEnum

data class OpenWindowZone(
    val id: Int,
    val type: RoomTypeEnum
)
