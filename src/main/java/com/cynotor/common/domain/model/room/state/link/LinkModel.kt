/*
 * Sealed base for a room's link state, subclassed by the online and offline link models.
 */
package com.cynotor.common.domain.model.room.state.link

sealed class LinkModel
