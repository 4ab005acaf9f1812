/*
 * Overlay action that sets only the power. It always has an entity and is always sent; debouncing
 * is on by default but can be switched off.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.PowerEnum

class PowerSetAction(
    val power: PowerEnum,
    requiresDebouncing: Boolean = true,
) : OverlayAction(requiresDebouncing = requiresDebouncing, hasEntity = true, sendAction = true)
