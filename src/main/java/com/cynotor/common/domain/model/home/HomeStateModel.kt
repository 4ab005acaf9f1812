/*
 * Carries a home's current presence, whether that presence is locked, and optional flags for
 * showing two presence-related buttons.
 */
package com.cynotor.common.domain.model.home

import com.cynotor.common.data.model.home.state.HomePresenceEnum
import java.io.Serializable

data class HomeStateModel(
    val presence: HomePresenceEnum,
    val presenceLocked: Boolean,
    val showHomePresenceSwitchButton: Boolean?,
    val showSwitchToAutoGeofencingButton: Boolean?
) : Serializable
