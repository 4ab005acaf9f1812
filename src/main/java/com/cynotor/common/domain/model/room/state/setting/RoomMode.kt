/*
 * Marker interface for a room mode; it declares no members.
 */
package com.cynotor.common.domain.model.room.state.setting

interface RoomMode
