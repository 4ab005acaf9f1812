/*
 * The heating RoomMode, with HEATING as its only value.
 */
package com.cynotor.common.domain.model.room.state.setting

enum class HeatingModeEnum : RoomMode {
    HEATING
}
