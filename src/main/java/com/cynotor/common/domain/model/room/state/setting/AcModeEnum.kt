/*
 * Air conditioning modes; as a RoomMode they share a type with HeatingModeEnum.
 */
package com.cynotor.common.domain.model.room.state.setting

enum class AcModeEnum : RoomMode {
    COOL,
    HEAT,
    DRY,
    FAN,
    AUTO
}
