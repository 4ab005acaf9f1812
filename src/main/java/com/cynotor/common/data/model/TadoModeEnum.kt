package com.cynotor.common.data.model

/**
 * The presence mode the home is in when a room state is reported.
 */
enum class TadoModeEnum {
    HOME,
    AWAY
}
