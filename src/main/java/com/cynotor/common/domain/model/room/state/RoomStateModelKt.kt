/*
 * Checks whether a room state carries an overlay setting or its own.
 */
@file:JvmName("RoomStateModelKt")

package com.cynotor.common.domain.model.room.state

fun hasSettingValue(state: RoomStateModel<*>): Boolean = state.overlay?.setting != null
fun hasStateValue(state: RoomStateModel<*>): Boolean = (state.setting as Any?) != null
