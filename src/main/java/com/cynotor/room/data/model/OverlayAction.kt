/*
 * Base for overlay actions. By default an action is debounced and sent, and has no entity.
 */
package com.cynotor.room.data.model

sealed class OverlayAction(
    val requiresDebouncing: Boolean = true,
    val hasEntity: Boolean = false,
    val sendAction: Boolean = true,
)
