package com.cynotor.room.data.model

/**
 * The AC setting a cooling picker lets the user choose.
 */
enum class CoolPickerTypeEnum {
    MODE,
    FAN_LEVELS,
    VERTICAL_SWING,
    HORIZONTAL_SWING
}
