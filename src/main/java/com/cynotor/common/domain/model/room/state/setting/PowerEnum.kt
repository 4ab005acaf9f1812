/*
 * A room setting's power, either on or off.
 */
package com.cynotor.common.domain.model.room.state.setting

enum class PowerEnum {
    ON,
    OFF
}
