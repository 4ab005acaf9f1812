package com.cynotor.common.domain.model.room.state.setting

/**
 * level is the step a fan speed icon shows (0 for AUTO); order sorts the speeds from low to
 * high, with AUTO last.
 */
enum class FanSpeedEnum(val level: Int, val order: Int) {
    LOW(1, 0),
    MIDDLE(2, 1),
    HIGH(3, 2),
    AUTO(0, 3)
}
