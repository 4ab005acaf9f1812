/*
 * Horizontal swing: off, on, five fixed positions from left to right, or auto.
 */
package com.cynotor.common.domain.model.room.state.setting

enum class HorizontalSwingEnum {
    OFF,
    ON,
    LEFT,
    MID_LEFT,
    MID,
    MID_RIGHT,
    RIGHT,
    AUTO
}
