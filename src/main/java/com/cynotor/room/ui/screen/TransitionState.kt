package com.cynotor.room.ui.screen

/**
 * Phase of the shared element transition into the room screen.
 */
enum class TransitionState {
    NO_TRANSITION,
    START,
    IN_TRANSITION,
    END
}
