package com.cynotor.room.data.model

/**
 * Which cooling setting picker the temperature slider opens.
 */
enum class CoolPickerTypeEnum {
    MODE,
    FAN_LEVELS,
    VERTICAL_SWING,
    HORIZONTAL_SWING
}
