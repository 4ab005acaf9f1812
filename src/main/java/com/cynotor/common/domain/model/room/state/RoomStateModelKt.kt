@file:JvmName("RoomStateModelKt")

package com.cynotor.common.domain.model.room.state

/**
 * Both checks only test for null, not for meaningful content.
 */
val RoomStateModel<*>.hasSettingValue: Boolean get() = settingValue != null
val RoomStateModel<*>.hasStateValue: Boolean get() = state != null
