package com.cynotor.common.data.api.model.room.state.overlay

/**
 * How an overlay ends: never (MANUAL), after a timer, at the next time block, or with the next
 * presence mode change (TADO_MODE).
 */
enum class OverlayTypeEnum {
    MANUAL,
    TIMER,
    NEXT_TIME_BLOCK,
    TADO_MODE
}
