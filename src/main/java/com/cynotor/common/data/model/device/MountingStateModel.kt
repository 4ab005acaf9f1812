/*
 * Wraps a single MountingStateEnum value as a device's mounting state.
 */
package com.cynotor.common.data.model.device

data class MountingStateModel(
    val value: MountingStateEnum
)
