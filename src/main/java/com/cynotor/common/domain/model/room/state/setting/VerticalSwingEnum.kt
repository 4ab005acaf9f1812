/*
 * Vertical swing: off, on, five fixed positions from up to down, or auto.
 */
package com.cynotor.common.domain.model.room.state.setting

enum class VerticalSwingEnum {
    OFF,
    ON,
    UP,
    MID_UP,
    MID,
    MID_DOWN,
    DOWN,
    AUTO
}
