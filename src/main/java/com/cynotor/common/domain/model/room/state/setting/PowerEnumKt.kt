/*
 * Maps PowerEnum to a Boolean, with ON as true, and flips it between ON and OFF.
 */
package com.cynotor.common.domain.model.room.state.setting

fun PowerEnum.toBoolean(): Boolean =
    when (this) {
        PowerEnum.ON -> true
        PowerEnum.OFF -> false
    }

fun PowerEnum.togglePowerEnum(): PowerEnum =
    when (this) {
        PowerEnum.ON -> PowerEnum.OFF
        PowerEnum.OFF -> PowerEnum.ON
    }
