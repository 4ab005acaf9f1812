/*
 * Wraps one presence enum value, kept private so outside callers cannot read it.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.data.model.home.state.HomePresenceEnum

data class HomePresenceWrapperEntity(
    private val homePresence: HomePresenceEnum
)
